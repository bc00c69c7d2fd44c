/*
 * Holds a nullable integer code and description, defaulting to zero and empty.
 */
package cn.zenrito.login

data class Type(
    val code: Int? = 0,
    val desc: String? = ""
)
