/*
 * Checks presenter rules end to end. Each test puts canned JSON in answers for a path and attaches
 * a presenter to its model and to an anonymous view that records what arrives. It then triggers
 * one load and waits with AppDriver.waitFor for the view's callbacks. A loopback HttpServer,
 * started once per class, serves every request, logs its path into asked and publishes its address
 * through the sportydy.api.url system property. answers and asked are shared by all tests, so a
 * test overwrites the entries it needs and clears asked before counting requests.
 */
package com.app.sportydy.presenter

import com.app.sportydy.AppDriver
import com.app.sportydy.api.HomeConfigRequest
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.flight.request.FlightInfoRequest
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.HomeDivideType
import com.app.sportydy.function.home.bean.LargeMatchBean
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.function.home.bean.ReadCountData
import com.app.sportydy.function.home.bean.SmallMatchBean
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.shopping.mvp.model.GolfModel
import com.app.sportydy.function.shopping.mvp.model.TicketOrderModel
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.app.sportydy.shopping.presenter.GolfPresenter
import com.app.sportydy.shopping.presenter.OrderPresenter2
import com.app.sportydy.shopping.view.CityView
import com.app.sportydy.shopping.view.OrderFullView
import com.app.sportydy.ticket.presenter.FlightCityPresenter
import com.app.sportydy.ticket.view.RecommendView
import com.app.sportydy.view.HomeView
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.Collections

/** The presenters' own rules that jobs rest on, through the app's presenters, models and Retrofit against a small
 *  loopback server that answers each path with the JSON a test gives and records the paths asked for. */
@RunWith(RobolectricTestRunner::class)
class PresenterRulesTest {

    companion object {
        /**
         * Maps each path, without its leading slash, to a body. The handler reads it on every
         * request, so an entry must be written before the presenter call.
         */
        private val answers = HashMap<String, String>()
        /**
         * Synchronized because the server's handler thread appends to it while the test thread
         * clears and reads it.
         */
        private val asked: MutableList<String> = Collections.synchronizedList(ArrayList())
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic fun startServer() {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path.trimStart('/')
                asked.add(path)
                // A path with no answer still gets HTTP 200, with errno 404 in the body, so the
                // gap shows as an error body rather than an HTTP failure.
                val body = (answers[path] ?: """{"errno":404,"errmsg":"no answer for $path"}""").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length is the byte count, not the character count, since each Chinese
                // character takes several UTF-8 bytes.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            // Set after start so the chosen port is known. The trailing slash lets Retrofit
            // resolve relative paths such as api/flight/citys under it.
            System.setProperty("sportydy.api.url", "http://127.0.0.1:${server.address.port}/")
        }

        /**
         * Stops at once, with no delay for exchanges still running.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop(0)
    }

    /** Home feed (H1): matches first, small or large by picType; then each present section behind its divider. */
    @Test
    fun homeFeedFlattensSectionsInOrder() {
        answers["api/shop/goods/homeGoodsRecommend"] = """{"errno":0,"data":{
            "match":[{"name":"m1","picType":2},{"name":"m2","picType":1}],
            "golf":[],"shop":[{"name":"s1"}]}}"""
        var items: List<Any>? = null
        var error: String? = null
        val view = object : HomeView {
            override fun showItems(data: List<Any>) { items = data }
            override fun showBanners(data: BannerInfoData) {}
            override fun showAdvert(data: AdvertInfoData) {}
            override fun showReadCount(data: ReadCountData) {}
            override fun showLuckDraw(data: LuckDrawData) {}
            override fun showHomeConfig(config: HomeConfigData) {}
            override fun onError(msg: String?) { error = msg }
        }
        HomePresenter().apply { attach(HomeConfigRequest(), view) }.loadHomeGoods("北京", "", "")
        // Either callback ends the wait, so an unexpected error fails at items!! instead of
        // running out the timeout.
        assertTrue(AppDriver.waitFor { items != null || error != null })
        val feed = items!!
        // Worked case: m1 (picType 2) becomes a SmallMatchBean and m2 (picType 1) a
        // LargeMatchBean. Then come golf's divider of type 1, shop's divider of type 3 and s1,
        // five items in all.
        assertEquals(5, feed.size)
        assertEquals("m1", (feed[0] as SmallMatchBean).bean.name)
        assertEquals("m2", (feed[1] as LargeMatchBean).bean.name)
        assertEquals("an empty golf list keeps its divider; no travel, no divider", listOf(1, 3),
            listOf((feed[2] as HomeDivideType).type, (feed[3] as HomeDivideType).type))
        assertEquals("s1", (feed[4] as ProductDataBean).name)

        // Same view with a fresh presenter: an errno other than 0 must reach onError with the
        // server's errmsg.
        answers["api/shop/goods/homeGoodsRecommend"] = """{"errno":3,"errmsg":"城市不存在"}"""
        // Reset so the last check can show that showItems was not called for the refused answer.
        items = null
        HomePresenter().apply { attach(HomeConfigRequest(), view) }.loadHomeGoods("无名", "", "")
        assertTrue(AppDriver.waitFor { error != null })
        assertEquals("城市不存在", error)
        assertEquals(null, items)
    }

    /** City choice for flights (F1) and golf (G1): hot cities first, the rest grouped by initial, case folded. */
    @Test
    fun citiesGroupByInitial() {
        answers["api/flight/citys"] = """{"errno":0,"data":{
            "hotCitys":[{"name":"上海","initial":"S","qunarCode":"SHA"}],
            "citys":[{"name":"北京","initial":"B","qunarCode":"BJS"},{"name":"包头","initial":"b","qunarCode":"BAV"},
                     {"name":"上海","initial":"S","qunarCode":"SHA"}]}}"""
        var groups: LinkedHashMap<String, List<City>>? = null
        val flightView = object : RecommendView {
            override fun showFlightRecommend(recommend: FlightRecommendData) {}
            override fun showCityGroups(cities: LinkedHashMap<String, List<City>>) { groups = cities }
            override fun showTravelRecommend(data: RecommendTravelList) {}
        }
        FlightCityPresenter().apply { attach(FlightInfoRequest(), flightView) }.loadCities()
        assertTrue(AppDriver.waitFor { groups != null })
        assertEquals("热门城市", groups!!.keys.first())
        // Lowercased initials merge B and b into one group b, which holds BJS then BAV in server
        // order. Hot cities lead under 热门城市, and 上海 also forms group s.
        assertEquals(setOf("热门城市", "b", "s"), groups!!.keys)
        assertEquals(listOf("BJS", "BAV"), groups!!["b"]!!.map { it.code })

        // The blank name uses index 1 but makes no group. Codes are index strings, so 深圳 gets 0
        // and 三亚 gets 3.
        answers["api/shop/goods/golfCitys"] = """{"errno":0,"data":["深圳","","北京","三亚"]}"""
        var golf: LinkedHashMap<String, MutableList<City>>? = null
        val golfView = object : CityView {
            override fun showCities(cities: LinkedHashMap<String, MutableList<City>>?) { golf = cities }
            override fun showGolfItems(data: List<com.app.sportydy.function.shopping.bean.GolfSearchData.DataBean.ItemsBean>?) {}
        }
        GolfPresenter().apply { attach(GolfModel(), golfView) }.loadGolfCities()
        assertTrue(AppDriver.waitFor { golf != null })
        assertEquals(setOf("b", "s"), golf!!.keys)
        // Inside s, 三亚 (sanya) sorts before 深圳 (shenzhen).
        assertEquals("sorted by pinyin within a letter", listOf("三亚", "深圳"), golf!!["s"]!!.map { it.name })
        assertEquals("a city's code is its place in the server's list, blanks counted", listOf("3", "0"), golf!!["s"]!!.map { it.code })
    }

    /** Checkout (V5, P13): travel goods go to the batch submit, calendar goods to the calendar one, the rest to the plain one. */
    @Test
    fun orderCommitGoesToTheEndpointOfItsKind() {
        // One success body serves all three endpoints, so only asked tells which one was called.
        val ok = """{"errno":0,"data":{"orderIds":["7"]}}"""
        listOf("travelSubmit", "calendarSubmit", "submit").forEach { answers["api/shop/order/$it"] = ok }
        var commits = 0
        var error: String? = null
        val view = object : OrderFullView {
            override fun showOrderCommit(commit: OrderCommitResponce) { commits++ }
            override fun showAddress(address: AddressResponce) {}
            override fun showBoarderInfo(info: BoarderInfoData) {}
            override fun showOperation(operation: OperationData) {}
            override fun onError(msg: String?) { error = msg }
        }
        val presenter = OrderPresenter2().apply { attach(TicketOrderModel(), view) }
        // Clears asked and compares against this call's starting count. single() then fails if the
        // commit reached no path or more than one.
        fun commit(travel: Boolean, calendar: Boolean): String {
            asked.clear()
            val before = commits
            presenter.commitOrder(OrderParams().apply { isTravel = travel; needCalendar = calendar }, false)
            assertTrue(AppDriver.waitFor { commits > before })
            return asked.single()
        }
        assertEquals("api/shop/order/travelSubmit", commit(travel = true, calendar = true))
        assertEquals("api/shop/order/calendarSubmit", commit(travel = false, calendar = true))
        assertEquals("api/shop/order/submit", commit(travel = false, calendar = false))

        // errno 5 with no errmsg: the view must still get onError, carrying the fallback text
        // 网络错误.
        answers["api/shop/order/submit"] = """{"errno":5}"""
        presenter.commitOrder(OrderParams(), false)
        assertTrue("a refusal without a message still reaches the view", AppDriver.waitFor { error != null })
        assertEquals("网络错误", error)
    }
}
