/*
 * Lists the request states that both observers switch on when a response arrives.
 */
package cn.zenrito.base.http.mvvm

/**
 * DataState 用来标识此次请求的数据状态
 */
enum class DataState {
    STATE_CREATE,
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_COMPLETED,
    STATE_EMPTY,
    STATE_FAILED,
    STATE_ERROR,
    STATE_UNKNOWN
}
