/*
 * A single-method callback that hands over the confirmed selection as a list of gift models.
 */
package core;

import com.calvetec.lib.network.bean.GiftGoods;

import java.util.List;

/**
 * Receives the gift models chosen in the redeem sheet when the user confirms.
 */
public interface RedeemCallback {
    void onRedeem(List<GiftGoods.Model> selectedModels);
}
