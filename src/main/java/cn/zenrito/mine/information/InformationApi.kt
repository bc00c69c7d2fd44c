/*
 * Declares an empty singleton object that holds no members.
 */
package cn.zenrito.mine.information

object InformationApi
