/*
 * Stand-in for SearchResult of the Baidu map SDK (com.baidu.mapapi), which no registry serves: whether
 * a search found anything.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
