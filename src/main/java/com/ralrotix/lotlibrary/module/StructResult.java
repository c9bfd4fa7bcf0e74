/*
 * Generic structure-query reply: a level type and a list whose item type T the caller chooses.
 */
package com.ralrotix.lotlibrary.module;

import java.util.List;

/**
 * 小区结构查询的结果：type 为层级类型，result 为各项
 */
public class StructResult<T> {

    private int type;
    private List<T> result;

    public int getType() {
        return type;
    }

    public List<T> getResult() {
        return result;
    }
}
