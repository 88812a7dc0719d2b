/*
 * Groups products by category name and merges, prunes, flattens and converts that nested category,
 * product and model tree into request data. The companion functions take a category list, usually
 * from an earlier call, and return a new outer list. merge and filterEmpty reuse the original
 * category and product objects and change their data in place. deleteProduct builds fresh category
 * objects instead. Products inside a category are matched by name, and models inside a product are
 * matched by model name.
 */
package com.calvetec.lib.network.bean

import java.io.Serializable

class ClassProductBean(val className: String, var data: MutableList<ProductBean>? = null) : Serializable {
    /**
     * Set per category; getOrderNumber returns the first non-empty value across a list.
     */
    var orderNumber: String? = null

    companion object {
        /**
         * newData is expected to carry one category and, for model merging, only its first
         * product; other products in newData are used only when that first one is new to the
         * category.
         */
        fun merge(
            allDatas: List<ClassProductBean>?,
            newData: ClassProductBean,
            isEdit: Boolean = false,
            isSaleComplete: Boolean = false
        ): List<ClassProductBean> {

            if (allDatas == null) {
                return listOf(newData)
            }

            // Only the outer list is copied; category objects are shared with allDatas, so
            // changing oldClass.data below is also visible through the caller's list.
            val allDatasCopy = mutableListOf<ClassProductBean>()
            allDatasCopy.addAll(allDatas)

            val classList = allDatasCopy.filter {
                it.className == newData.className
            }
            val oldClass = classList.getOrNull(0)

            if (null == oldClass) {//不存在改类别，则添加
                allDatasCopy.add(newData)
                return allDatasCopy
            }

            val newProductItem = newData.data?.getOrNull(0)
            // Only the first product with a matching name is merged; a null newProductItem matches
            // a product whose name is null.
            var oldProductItem = oldClass.data?.filter {
                it.name == newProductItem?.name
            }?.getOrNull(0)

            // A product new to this category appends all of newData's products after the existing
            // ones.
            if (null == oldProductItem) {
                val allOldProductItem = mutableListOf<ProductBean>()
                oldClass.data?.let {
                    allOldProductItem.addAll(it)
                }
                newData.data?.let {
                    allOldProductItem.addAll(it)
                }

                oldClass.data = allOldProductItem

                return allDatasCopy
            }

            // Indexes existing models by name so that incoming models update them in place and are
            // not duplicated; a null name is stored under the empty string.
            val modelMap = mutableMapOf<String, ProductModelBean>()

            oldProductItem.data?.forEach {
                modelMap[it.name ?: ""] = it
            }

            val newModelList = mutableListOf<ProductModelBean>()
            oldProductItem.data?.let {
                newModelList.addAll(it)
            }

            newProductItem?.data?.forEach {
                var newItem = modelMap[it.name]
                if (null == newItem) {
                    newModelList.add(it)
                } else {
                    // With isEdit the stock adds up, e.g. old 3 plus incoming 2 gives 5; without
                    // it the incoming 2 replaces it.
                    newItem.replace(it, isEdit)
                    // After a completed sale, stock is capped at realStock unless realStock is -1,
                    // e.g. stock 5 with realStock 4 becomes 4.
                    if (isSaleComplete && newItem.stock > newItem.realStock && newItem.realStock != -1) {
                        newItem.stock = newItem.realStock
                    }
                }
            }

            oldProductItem.data = newModelList

            return allDatasCopy

        }

        /**
         * Drops every product whose id and name both match deleteBean and keeps all products when
         * deleteBean is null; categories left empty are removed, and the rebuilt categories do not
         * carry orderNumber.
         */
        fun deleteProduct(allDatas: List<ClassProductBean>?, deleteBean: ProductBean?): MutableList<ClassProductBean> {
            val newAllDatas = mutableListOf<ClassProductBean>()
            allDatas?.forEach {
                val classItem = it

                val productBeanList = mutableListOf<ProductBean>()

                it.data?.forEach {
                    if (!(deleteBean != null && deleteBean.id == it.id && deleteBean.name == it.name)) {
                        productBeanList.add(it)
                    }
                }

                if (productBeanList.isNotEmpty()) {
                    newAllDatas.add(ClassProductBean(classItem.className, productBeanList))
                }

            }

            return newAllDatas
        }

        /**
         * Flattens all models of all products in category order.
         */
        fun getModelItem(datas: List<ClassProductBean>?): List<ProductModelBean> {
            if (datas.isNullOrEmpty()) {
                return emptyList()
            }
            val result = mutableListOf<ProductModelBean>()
            datas?.forEach {

                it.data?.forEach {
                    it.data?.forEach {
                        result.add(it)
                    }
                }

            }

            return result
        }

        fun getProductItem(datas: List<ClassProductBean>?): List<ProductBean> {
            if (datas.isNullOrEmpty()) {
                return emptyList()
            }
            val result = mutableListOf<ProductBean>()
            datas?.forEach {
                it.data?.forEach {
                    result.add(it)
                }
            }

            return result
        }

        /**
         * Emits one map per model, so a product with three models gives three rows sharing
         * goods_id, goods_name and trade_num; missing prices become "0" and a null model name
         * becomes "".
         */
        fun covertSaveParam(datas: MutableList<ClassProductBean>?): List<Map<String, String?>> {

            if (null == datas || datas.isEmpty()) {
                return emptyList()
            }
            val result = mutableListOf<Map<String, String?>>()

            datas.forEach {
                it.data?.forEach { productBean ->
                    productBean.data?.forEach { productModel ->

                        val modelItem = productModel.name ?: ""

                        result.add(
                            mapOf(
                                "goods_id" to productBean.id.toString(),
                                "goods_name" to productBean.name,
                                "model" to modelItem,
                                "num" to productModel.stock.toString(),
                                "retail_price" to (productModel.retailPrice ?: 0).toString(),
                                "trade_price" to (productModel.wholesalePrice ?: 0).toString(),
                                "trade_num" to productBean.tradeNumber.toString(),
                            )
                        )
                    }
                }
            }

            return result
        }

        /**
         * Keeps only models with stock above zero, then drops products and categories left empty;
         * the kept objects have their data lists replaced in place.
         */
        fun filterEmpty(allDatas: MutableList<ClassProductBean>?): List<ClassProductBean> {
            if (null == allDatas || allDatas.isEmpty()) {
                return emptyList()
            }
            val allDatasCopy = mutableListOf<ClassProductBean>()

            allDatas.forEach {
                val productBeanList = mutableListOf<ProductBean>()
                it.data?.forEach { productBean->
                    val productModels=productBean.data?.filter { productModel->
                        productModel.stock>0
                    }?.toMutableList()

                    if (!productModels.isNullOrEmpty()){
                        productBean.data=productModels
                        productBeanList.add(productBean)
                    }
                }

                if (productBeanList.isNotEmpty()){
                    it.data=productBeanList
                    allDatasCopy.add(it)
                }
            }

            return allDatasCopy
        }

        fun getOrderNumber(datas: MutableList<ClassProductBean>?): String? {
            if (!datas.isNullOrEmpty()) {
                datas.forEach {
                    if (!it.orderNumber.isNullOrEmpty()) {
                        return it.orderNumber
                    }
                }
            }
            return null
        }
    }

}
