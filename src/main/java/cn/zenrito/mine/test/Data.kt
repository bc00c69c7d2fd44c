/*
 * Holds one page of results: the DataX items and a total count.
 */
package cn.zenrito.mine.test

data class Data(
    val `data`: List<DataX>,
    val total: Int
)
