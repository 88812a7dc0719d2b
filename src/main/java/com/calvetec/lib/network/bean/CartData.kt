/*
 * Models a shopping cart holding one shop and its goods, where each goods holds models whose
 * quantity is capped at their stock. Each cart method that changes quantities or goods ends by
 * calling compute(), which refreshes model totals, then goods totals, then the cart totals. Money
 * is kept as decimal strings, summed with DecimalMath and formatted for display by the K-suffixed
 * properties through NumberFormatter. Shops and goods are matched by id and models by name,
 * through equals overloads that List.remove does not use. The lists passed in are cast to
 * MutableList when items are added or removed, so callers must supply mutable lists.
 */
package com.calvetec.lib.network.bean

import app.util.DecimalMath
import app.util.NumberFormatter
import com.google.gson.annotations.SerializedName

class CartData(var shop: Shop, var goodsData: List<Goods>){

    var totalNum: Int = 0
    var totalPrice: String = "0"
    var offTotalPrice = "0"

    /**
     * When the shop id matches, incoming goods are merged into this cart. For a different shop,
     * the cart's contents are replaced outright by the incoming shop and goods list.
     */
    fun addData(cartData: CartData){
        if(cartData.shop.equals(shop)){
            for (goods in cartData.goodsData){
                addGoods(goods)
            }
            compute()
        } else {
            shop = cartData.shop
            goodsData = cartData.goodsData
            compute()
        }
    }

    /**
     * A goods with the same id absorbs each incoming model through Goods.add, which either updates
     * a same-named model or appends it. An unknown goods is appended as a whole.
     */
    fun addGoods(goods: Goods){
        for (localGoods in goodsData){
            if (localGoods.equals(goods)){
                for(targetModel in goods.models){
                    localGoods.add(targetModel)
                }
                compute()
                return
            }
        }

        (goodsData as MutableList<Goods>).add(goods)
        compute()
    }

    /**
     * 根据商品型号加减数量
     * @param goods 商品
     * @param model 型号
     * @param num 加减的数量
     */
    fun addModelNum(goods: Goods, model: Model, num: Int){
        // The goods argument only passes the call through; Model.add raises the count and stops it
        // at stock.
        goods.add(model, num)
        compute()
    }

    fun modifyModelNum(goods: Goods, model: Model, num: Int){
        goods.modify(model, num)
        compute()
    }

    /**
     * 移除商品
     */
    fun removeGoods(goods: Goods){
        (goodsData as MutableList<Goods>).remove(goods)
        compute()
    }

    /**
     * Removes the model from the goods with the same id, then keeps only goods that still have
     * models. For example, removing the only model of goods A leaves A empty, so A is dropped. The
     * rebuilt ArrayList stays mutable for later casts.
     */
    fun removeGoodsModel(goods: Goods, model: Model){

        for (localGoods in goodsData){
            if (localGoods.equals(goods)){
                localGoods.remove(model)
            }
        }

        val tmpGoodsList = ArrayList<Goods>()
        for(i in goodsData.indices){
            val tmpGoods = goodsData[i]
            if(tmpGoods.models.isNotEmpty()){
                tmpGoodsList.add(tmpGoods)
            }
        }

        goodsData = tmpGoodsList
        compute()
    }

    fun subModelNum(goods: Goods, model: Model, num: Int){
        goods.sub(model, num)
        compute()
    }

    /**
     * Goods totals must be refreshed first, because the cart sums the goods' stored totalPrice and
     * totalNum. The discount total is read live from the offPriceTotal getters.
     */
    fun compute(){
        /**
         * 计算所有商品价格
         */
        for (goods in goodsData){
            goods.compute()
        }
        var tmpTotalPrice = "0"

        for (goods in goodsData){
            tmpTotalPrice = DecimalMath.INSTANCE.add2(tmpTotalPrice, goods.totalPrice).toString()
        }
        totalPrice = tmpTotalPrice

        /**
         * 计算所有商品数量
         */
        var tmpTotalNum = 0
        for (goods in goodsData){
            tmpTotalNum += goods.totalNum
        }
        totalNum = tmpTotalNum

        // 计算所有折扣价格
        var tmpOffPrice = "0"
        for (goods in goodsData){
            tmpOffPrice = DecimalMath.INSTANCE.add2(tmpOffPrice, goods.offPriceTotal).toString()
        }
        offTotalPrice = tmpOffPrice
    }

    /**
     * Counts model entries, not units. Two goods with 2 and 3 models give 5, whatever their num
     * values are.
     */
    val totalModesNum: Int
        get() {
            var tmpNum = 0
            for (goods in goodsData){
                tmpNum += goods.models.size
            }
            return tmpNum
        }

    /**
     * 用传入商品的型号覆盖本地同名型号的价格和库存
     */
    fun coverPrice(shop: Shop, goods: Goods){
        // Works only for the cart's own shop. For same-named models, it copies wholesale price,
        // retail price, tradeNumber and stock, but not the remark. Totals stay stale until
        // compute() runs.
        if(!this.shop.equals(shop)){
            return
        }

        for (localGoods in goodsData){
            if (localGoods.equals(goods)){
                for (model in localGoods.models){
                    for (coverModel in goods.models){
                        if (model.equals(coverModel)){
                            // coverPrice and coverStock write into their first argument, so the
                            // receiver itself plays no part.
                            model.coverPrice(model, coverModel)
                            model.coverStock(model, coverModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * equals(Shop) is an overload compared by id, so collection lookups still use Any.equals.
     */
    class Shop(val id: String, val name: String, val priceUnit: String, val imId: String?, val countryId: String?){
        fun equals(shop: Shop): Boolean{
            return this.id == shop.id
        }
    }

    class Goods(val id: String, val name: String, val img: String, val models: List<Model>,
                @SerializedName("category_id")
                val categoryId: Int){

        var totalPrice: String = "0"
        var totalNum: Int = 0

        /**
         * A matched model takes the new prices, stock and remark, then adds the incoming num,
         * capped at the new stock. For example, local num 2, incoming num 3 and stock 4 end at 4.
         */
        fun add(model: Model){
            for (localModel in models){
                if (localModel.equals(model)){
                    localModel.coverPrice(localModel, model)
                    localModel.coverStock(localModel, model)
                    localModel.coverRemark(localModel, model)
                    add(localModel, model.num)
                    return
                }
            }

            (models as MutableList<Model>).add(model)
        }

        fun add(model: Model, num: Int = 1){
            model.add(num)
        }

        fun modify(model: Model, num: Int){
            model.modify(num)
        }

        fun sub(model: Model, num: Int = 1){
            model.sub(num)
        }

        /**
         * Each model recomputes its totalPrice before the goods sums them.
         */
        fun compute(){
            for (model in models){
                model.compute()
            }

            var tmpPrice = "0"
            for (model in models){
                tmpPrice = DecimalMath.INSTANCE.add2(tmpPrice, model.totalPrice).toString()
            }
            totalPrice = tmpPrice

            var tmpNum = 0
            for(model in models){
                tmpNum += model.num
            }
            totalNum = tmpNum
        }

        fun remove(model: Model){
            (models as MutableList<Model>).remove(model)
        }

        /**
         * Matches by id only. removeGoods and remove go through List.remove, which uses
         * Any.equals, so they remove only the same instance.
         */
        fun equals(goods: Goods): Boolean{
            return this.id == goods.id
        }

        // 折扣总金额
        val offPriceTotal: String
            get() {
                // The declared list type is non-null, so only the empty case returns "0" here.
                if(models.isNullOrEmpty()){
                    return "0"
                }
                var priceStr = "0"
                for (model in models){
                    priceStr = DecimalMath.INSTANCE.add2(priceStr, model.offPriceTotal).toString()
                }
                return priceStr
            }

        /**
         * Sets the same per-unit discount on every model. Cart discount totals reflect it on the
         * next compute().
         */
        fun setOffPrice(data: Int){
            for (model in models){
                model.offPrice = data
            }
        }

        val totalPriceK: String
            get() = NumberFormatter.instance.formatString(this.totalPrice)
    }

    class Model(val name: String, val img: String, var remark: String, var stock: Int,
                wholesalePrice: String, retailPrice: String, tradeNumber: Int = 0){
        var wholesalePrice: String//批发价
        var retailPrice: String//零售价
        /**
         * Quantity threshold for wholesale pricing. init overwrites the 0 here with the
         * constructor value.
         */
        var tradeNumber = 0
        /**
         * The getter caps the stored count at stock on every read. After coverStock drops stock
         * from 5 to 3, a num of 5 reads, and is saved, as 3.
         */
        var num: Int = 0
            get() {
                if (field > stock) field = stock
                return field
            }
        var offPrice = 0// 折扣价格
        var totalPrice: String = "0"

        init {
            this.wholesalePrice = wholesalePrice
            this.retailPrice = retailPrice
            this.tradeNumber = tradeNumber
        }

        /**
         * 覆盖价格
         */
        fun coverPrice(old: Model, new: Model){
            old.wholesalePrice = new.wholesalePrice
            old.retailPrice = new.retailPrice
            old.tradeNumber = new.tradeNumber
        }


        fun add(num: Int = 1){
            this.num += num
            if (this.num > stock){
                this.num = stock
            }
        }

        /**
         * Floors at 0, unlike add and modify, which only cap at stock.
         */
        fun sub(num: Int = 1){
            this.num -= num
            if (this.num < 0){
                this.num = 0
            }
        }

        /**
         * 修改商品数量 匹配库存
         */
        fun modify(num: Int){
            this.num = num
            if (this.num > this.stock){
                this.num = this.stock
            }
        }

        /**
         * Wholesale applies when num is at least tradeNumber. With tradeNumber 10, a num of 10
         * shows "BulkSell Price" and a num of 9 shows "Retail Price".
         */
        val priceTitle: String
            get() = if(this.num >= this.tradeNumber) "BulkSell Price" else "Retail Price"

        /**
         * 价格判断
         */
        val price: String
            get() = if(this.num >= this.tradeNumber) this.wholesalePrice else this.retailPrice

        val priceK: String
            get() = NumberFormatter.instance.formatString(this.price)
        /**
         * 商品总额
         */
        fun compute(){
            // The chosen price is parsed to a double, then multiplied by num with
            // DecimalMath.multiply2. For example, price 12.5 and num 3 give 37.5.
            val tmpPrice = NumberFormatter.instance.toDouble(this.price)
            totalPrice = DecimalMath.INSTANCE.multiply2(tmpPrice.toString(), this.num.toString(), 2, 1).toString()
        }

        val totalPriceK: String
            get() = NumberFormatter.instance.formatString(this.totalPrice)


        /**
         * Matching by name drives merging, covering and removal within a goods.
         */
        fun equals(model: Model): Boolean{
            return this.name == model.name
        }
        /**
         * 折扣后价格
         */
        val offAfterPrice: String
            get(){
                // The per-unit Int discount is subtracted from whichever price applies at the
                // current quantity.
                return DecimalMath.INSTANCE.subtract2(price, offPrice.toString()).toString()
            }


        /**
         * 折扣后总额
         */
        val offAfterTotalPrice: String
            get(){
                return DecimalMath.INSTANCE.multiply2(offAfterPrice, num.toString(), 2, 1).toString()
            }

        // 折扣总金额
        val offPriceTotal: String
            get(){
                // Discount per unit times quantity: an offPrice of 2 with num 3 gives 6.
                return DecimalMath.INSTANCE.multiply2(offPrice.toString(), this.num.toString(), 2, 1).toString()
            }

        /**
         * 覆盖备注
         */
        fun coverRemark(old: Model, new: Model){
            old.remark = new.remark
        }

        /**
         * 覆盖库存
         */
        fun coverStock(old: Model, new: Model){
            old.stock = new.stock
        }

    }

    /**
     * These display values read the stored totals, so they show the result of the last compute().
     */
    val totalNumK: String
        get() = NumberFormatter.instance.formatNumber(totalNum)

    val totalPriceK: String
        get() = NumberFormatter.instance.formatString(totalPrice)

    val offTotalPriceK: String
        get() = NumberFormatter.instance.formatString(this.offTotalPrice)

    val totalPriceValue: Double
        get() = NumberFormatter.instance.toDouble(totalPrice)


}
