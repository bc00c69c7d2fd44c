/*
 * Declares an empty class with no members or behavior.
 */
package cn.zenrito.viewlib.recycleview.ceiling

class CeilingHeaderItemDecoration
