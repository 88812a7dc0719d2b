/*
 * Field-only holder for list responses: several generic item lists plus count and paging integers,
 * with no behavior.
 */
package com.taldefen.batteryhappy.base;

import java.util.List;

public class ListData<T> {
    public List<T> data;
    public List<T> list;
    public List<T> msg;
    public List<T> goods_list;
    public List<T> shop_list;
    public int order_count;
    public int total;
    public int current_page;
    public int per_page;
    public int last_page;
}
