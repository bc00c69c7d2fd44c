/*
 * Declares a class with no members or state.
 */
package cn.zenrito.http.bean

class Empty {
}
