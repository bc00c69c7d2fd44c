/*
 * Defines only a file-private log tag constant for this package.
 */
package cn.zenrito.base.http.mvvm

private const val TAG = "IStateObserver"
