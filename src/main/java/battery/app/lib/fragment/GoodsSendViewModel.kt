/*
 * Caches one shop's goods and categories from sendGoods, then rebuilds filteredGoods and
 * goodsNames from the selected category and the keyword. Each filter method posts true on a
 * LiveData flag so observers reread the public lists, since the flags carry no data.
 */
package battery.app.lib.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.GoodsSendRepository
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.GoodsBean
import dalvito.base.mvvm.BaseViewModel

class GoodsSendViewModel : BaseViewModel() {

    private val repository: GoodsSendRepository by lazy {
        GoodsSendRepository()
    }

    /**
     * Set to true only on the failure path of sendGoods.
     */
    private val sendStatusData = MutableLiveData<Boolean>()
    val sendStatus: LiveData<Boolean> = sendStatusData

    private val allGoods = mutableListOf<GoodsBean>()
    var filteredGoods = mutableListOf<GoodsBean>()
    private val goodsUpdateData = MutableLiveData<Boolean>()
    val goodsUpdates: LiveData<Boolean> = goodsUpdateData

    var selectedCategory: ClassBean? = null
    var keyword: String = ""

    val goodsNames = mutableListOf<String>()
    private val goodsNamesData = MutableLiveData<Boolean>()
    val goodsNamesChange: LiveData<Boolean> = goodsNamesData


    val categories = mutableListOf<ClassBean>()
    private val sendDoneData = MutableLiveData<Boolean>()
    val sendDone: LiveData<Boolean> = sendDoneData

    // 拉商品数据
    fun sendGoods(shopId: String) {
        // Each list is replaced only when the response carries it, so a missing field keeps the
        // previous contents.
        LaunchBuilder({ repository.sendGoods(shopId) }).setBlock {
            // 商品
            it.data?.goods_ar?.let { goods ->
                allGoods.clear()
                allGoods.addAll(goods)
            }
            // 分类
            it.data?.category_ar?.let { cats ->
                categories.clear()
                categories.addAll(cats)
            }
            // 设置默认选中
            categories.firstOrNull()?.name?.let { name ->
                selectCategory(name)
            }
            sendDoneData.value = true
        }.setOnFailure {
            sendStatusData.value = true
        }.launch()
    }

    fun selectCategory(name: String) {
        categories.forEach {
            // With duplicate names, the last match becomes selectedCategory. With no match, the
            // previous selection stays.
            it.isChecked = (it.name == name)
            if (it.isChecked) selectedCategory = it
        }
        filteredGoods.clear()
        allGoods.forEach { g ->
            if (matchesCategory(g) && matchesKeyword(g)) {
                filteredGoods.add(g)
            }
        }
        goodsUpdateData.value = true
    }
    fun applyFilter() {
        // Clearing the suggestions first hides the name list once a full filter is applied.
        goodsNames.clear()
        goodsNamesData.value = true
        filteredGoods.clear()
        allGoods.forEach { g ->
            if (matchesCategory(g) && matchesKeyword(g)) {
                filteredGoods.add(g)
            }
        }
        goodsUpdateData.value = true
    }

    fun updateNameSuggestions() {
        // The trimmed key only picks the branch, while matching uses the untrimmed keyword. So "
        // " shows every goods of the category, but "ab " must contain the trailing space.
        val key = keyword.trim()
        goodsNames.clear()
        if (key.isEmpty()) {
            // 没关键词：展示商品
            filteredGoods.clear()
            allGoods.forEach { g ->
                if (matchesCategory(g)) {
                    filteredGoods.add(g)
                }
            }
            goodsUpdateData.value = true
        } else {
            // 有关键词：展示商品名称列表
            allGoods.forEach { g ->
                if (matchesCategory(g) && matchesKeyword(g)) {
                    // A null name is listed as an empty string.
                    goodsNames.add(g.goodsName ?: "")
                }
            }
        }
        goodsNamesData.value = true
    }

    private fun matchesCategory(g: GoodsBean): Boolean {
        // An all-type category matches every goods. With no category selected, a goods matches
        // only when its category is also null.
        return selectedCategory?.isAllType == true || selectedCategory?.id == g.category
    }

    private fun matchesKeyword(g: GoodsBean): Boolean {
        return keyword.isEmpty() || g.goodsName?.contains(keyword, ignoreCase = true) == true
    }

}
