/*
 * Stops the shared stub server and starts a MockWebServer over HTTPS with the local test
 * certificates on localhost port 443, where requests built on ApiHost.host arrive. send builds the
 * args for a path and method, runs them through BasePresenter.doRequest and collects each parsed
 * result or failure. It then idles until the expected number of answers has arrived. Each test
 * queues one canned response and then checks the recorded request, the results, the failures, the
 * closeLoading count or the events on the bus.
 */
package cn.zenrito.base.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.ApiHost
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.Key
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.server.StubServer
import com.alibaba.fastjson.JSON
import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The presenter request path (HttpArgsBuild → HttpSimpleRxRequest → OkOwl) against an HTTPS server on localhost. */
@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    private val server = MockWebServer()
    private val view = View()
    private val results = ArrayList<HttpResult<String>>()
    private val failures = ArrayList<Throwable>()

    class View : BaseContract.BaseView {
        // Counts closeLoading calls; the HTTP failure test expects exactly one.
        var closed = 0
        override fun closeLoading() {
            closed++
        }
    }

    class Events : Subscribeable.Receive() {
        val codes = ArrayList<Int>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Stores arg1 of each non-null message; the session tests expect 202 for each expired
            // session.
            msg?.let { codes += it.arg1 }
        }
    }

    @Before
    fun start() {
        StubServer.stop() // this test's recording server takes the port
        server.useHttps(LocalTls.serverCertificates().sslSocketFactory(), false)
        server.start(InetAddress.getByName("localhost"), 443)
    }

    @After
    fun stop() {
        server.shutdown()
        AppHost.reset()
    }

    private fun send(path: String, method: Int, args: Map<String, Any>, expected: Int = 1) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ApiHost.host + path, false).setArgs(args)
        build.requestType = method
        BasePresenter<BaseContract.BaseView>(view).doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                results += rs
            }

            override fun onError(ex: Throwable): Boolean {
                failures += ex
                return false
            }
        })
        // With expected 0 this returns at the first check, for a call that yields no result, and
        // the caller then waits on its own condition.
        AppHost.idleUntil { results.size + failures.size >= expected }
    }

    @Test
    fun postSendsJsonWithAppHeadersAndParsesResult() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, "token-1")
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"成功","data":"done"}"""))
        send("/app/trolley/increaseNum", RequestConfig.REQUEST_METHOD_POST, mapOf("goodsId" to 7))

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The path gains an /api prefix, so ApiHost.host already ends in /api.
        assertEquals("/api/app/trolley/increaseNum", request.path)
        // The args map is sent as the JSON body, not as a query.
        assertEquals(mapOf("goodsId" to 7), JSON.parseObject(request.body.readUtf8()))
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("token-1", request.getHeader("token"))
        assertEquals("cn.zenrito.medical", request.getHeader("appId"))
        assertEquals("android", request.getHeader("platform"))
        assertEquals("1", request.getHeader("versionCode"))
        assertEquals("1.0.0", request.getHeader("versionName"))
        assertEquals(1, results.size)
        assertEquals(0, results[0].code)
        assertEquals("成功", results[0].msg)
        assertEquals("done", results[0].data)
    }

    @Test
    fun getSendsArgsAsQueryWithoutToken() {
        server.enqueue(MockResponse().setBody("""{"code":20004,"msg":"参数错误"}"""))
        send("/app/category/queryList", RequestConfig.REQUEST_METHOD_GET, mapOf("pageNum" to 2))

        val request = server.takeRequest()
        assertEquals("GET", request.method)
        // For GET the args go into the query string, and with no token stored no token header is
        // sent.
        assertEquals("/api/app/category/queryList?pageNum=2", request.path)
        assertEquals(null, request.getHeader("token"))
        // a business error code still reaches the presenter, which shows msg
        assertEquals(20004, results.single().code)
        assertEquals("参数错误", results.single().msg)
    }

    @Test
    fun httpFailureReachesOnErrorAndClosesLoading() {
        server.enqueue(MockResponse().setResponseCode(500))
        send("/app/order/save", RequestConfig.REQUEST_METHOD_POST, mapOf("num" to 1))

        // The HTTP status code becomes the failure's message, and closeLoading runs once.
        assertEquals("500", failures.single().message)
        assertTrue(results.isEmpty())
        assertEquals(1, view.closed)
    }

    @Test
    fun expiredSessionPostsLogoutEventInsteadOfResult() {
        val events = Events()
        BusProvider.newInstance().register(events)
        try {
            server.enqueue(MockResponse().setBody("""{"code":401,"msg":"登录失效"}"""))
            // expected = 0 because a 401 code in the body produces no result; the bus event is
            // awaited instead.
            send("/app/user/info", RequestConfig.REQUEST_METHOD_POST, mapOf("a" to 1), expected = 0)
            AppHost.idleUntil { events.codes.isNotEmpty() }
            assertEquals(listOf(202), events.codes)
            assertTrue(results.isEmpty())

            // An HTTP 401 status leads to the same logout event as a 401 body code.
            server.enqueue(MockResponse().setResponseCode(401))
            // The default expected of 1 waits for one answer, and with results still empty that
            // answer is a failure.
            send("/app/user/info", RequestConfig.REQUEST_METHOD_POST, mapOf("a" to 1))
            assertEquals(listOf(202, 202), events.codes)
            assertTrue(results.isEmpty())
        } finally {
            // Unregistering in finally means a failed assertion leaves no subscriber on the shared
            // bus for later tests.
            BusProvider.newInstance().unregister(events)
        }
    }
}
