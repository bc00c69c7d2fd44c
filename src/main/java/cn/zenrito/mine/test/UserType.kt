/*
 * Pairs an integer code with its text description.
 */
package cn.zenrito.mine.test

data class UserType(
    val code: Int,
    val desc: String
)
