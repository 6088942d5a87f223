/*
 * Before each test, seeds agents, categories, open records and stakes through JDBC and the
 * category API. It then checks the statistics endpoints, the record and category lists, the area
 * tree and the dictionary service against values worked out from that fixture. The setup wipes
 * four tables and rewrites two department rows, so list sizes are exact. The current-record check
 * in openRecordsColdListAndCurrent also depends on the time of day.
 */
package com.galdelio;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.galdelio.common.utils.NumFormatUtil;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.modules.sys.service.SysDictService;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * Two agents (rates 0.1 and 0.2), three categories, an opened record yesterday (session 3, ox),
 * one opened today (session 1, rat) and one not opened today (session 2); today's stakes:
 * A 100 rat and 50 ox, B 200 rat on session 1, B 30 tiger on session 2.
 */
class StatisticsAndQueriesTest extends ApiTestBase {
    @Autowired
    private SysDictService sysDictService;

    /**
     * Admin session made in data() and reused by call(), category() and the list requests.
     */
    private MockHttpSession admin;
    private long agentA, agentB, rat, ox, tiger, openToday;
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form compared with otTime and sent as
     * queryStartTime.
     */
    private final String today = LocalDate.now().toString();

    @BeforeEach
    void data() throws Exception {
        // Emptying stakes first, then records, categories and agents, leaves only the rows
        // inserted below in these four tables.
        for (String table : new String[]{"t_stake_record", "t_open_treasure_record", "t_stake_category", "t_agent"}) {
            jdbc.update("DELETE FROM " + table);
        }
        // The analysis expectations use the 5000 threshold and divisor 4 set on department 10000,
        // and the multiplier 30 set on department 10001. For example, A's today loss of 4181 stays
        // under 5000, so A's refund is 0.
        jdbc.update("UPDATE sys_dept SET threshold = 5000, times = 4 WHERE id = 10000");
        jdbc.update("UPDATE sys_dept SET times = 30 WHERE id = 10001");
        admin = admin();
        agentA = insert("INSERT INTO t_agent (name, rate) VALUES ('A', 0.1)");
        agentB = insert("INSERT INTO t_agent (name, rate) VALUES ('B', 0.2)");
        // Categories are created through the save endpoint rather than JDBC. Sort values 1 to 3
        // set the order getTree is expected to return, with rat first.
        rat = category("rat", 1);
        ox = category("ox", 2);
        tiger = category("tiger", 3);
        // Yesterday's session 3 opened on ox; today's session 1 opened on rat and is kept as
        // openToday for hisAnalysis.
        insert("INSERT INTO t_open_treasure_record (ot_time, ot_target, ot_session, ot_status) VALUES (CURDATE() - INTERVAL 1 DAY, ?, 3, 1)", ox);
        openToday = insert("INSERT INTO t_open_treasure_record (ot_time, ot_target, ot_session, ot_status) VALUES (CURDATE(), ?, 1, 1)", rat);
        // Today's session 2 has no target and status 0; B's tiger stake is attached to it.
        long next = insert("INSERT INTO t_open_treasure_record (ot_time, ot_session, ot_status) VALUES (CURDATE(), 2, 0)");
        stake(agentA, "A", openToday, 1, rat, 100);
        stake(agentA, "A", openToday, 1, ox, 50);
        stake(agentB, "B", openToday, 1, rat, 200);
        stake(agentB, "B", next, 2, tiger, 30);
    }

    /**
     * The save response is not checked. If saving failed, the id lookup throws, because
     * queryForObject needs exactly one row with that name.
     */
    private long category(String name, int sort) throws Exception {
        mvc.perform(json(post("/stakeCategory/stakecategory/saveCategory"), "{\"name\":\"" + name + "\",\"sort\":" + sort + "}").session(admin));
        return jdbc.queryForObject("SELECT id FROM t_stake_category WHERE name = ?", Long.class, name);
    }

    /**
     * Stakes bypass the API and are stamped NOW(), so all four count as today's. stake_by_show
     * holds the name as it was at insert time.
     */
    private void stake(long by, String show, long openId, int session, long target, double money) {
        jdbc.update("INSERT INTO t_stake_record (stake_by, stake_by_show, open_id, stake_session, stake_target, stake_money, stake_time) VALUES (?, ?, ?, ?, ?, ?, NOW())",
                by, show, openId, session, target, money);
    }

    /**
     * Builds a GET under /api/Statistics/ with the admin session; url may carry its own query
     * string.
     */
    private org.springframework.test.web.servlet.ResultActions call(String url) throws Exception {
        return mvc.perform(get("/api/Statistics/" + url).session(admin));
    }

    @Test
    void agentRankingsAndSessionSums() throws Exception {
        // The ranked sums equal each agent's stake on rat, today's opened target: B 200 and A 100.
        // A's 50 on ox and B's 30 on tiger are not part of them.
        call("agentTop5Statistics").andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].stakeByShow").value("B")).andExpect(jsonPath("$.data[0].sum").value(200.0))
                .andExpect(jsonPath("$.data[1].stakeByShow").value("A")).andExpect(jsonPath("$.data[1].sum").value(100.0));
        // With only two agents, the bottom list is also expected to start with B's 200.
        call("agentBottom5Statistics").andExpect(jsonPath("$.data[0].sum").value(200.0)).andExpect(jsonPath("$.data[1].sum").value(100.0));
        // Sums per agent for session 1 only: B 200, and A 100 + 50 = 150. B's 30 belongs to
        // session 2 and is left out.
        call("getCurSumAgent?id=1").andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].stakeBy").value(agentB)).andExpect(jsonPath("$.data[0].sum").value(200.0))
                .andExpect(jsonPath("$.data[1].sum").value(150.0));
        // A missing id and an id of 0 both yield the same error message instead of data.
        call("getCurSumAgent").andExpect(jsonPath("$.msg").value("场次信息有误"));
        call("getCurSumAgent?id=0").andExpect(jsonPath("$.msg").value("场次信息有误"));
    }

    @Test
    void openRecordsColdListAndCurrent() throws Exception {
        // Today yields a single row. showTarget1 carries rat from session 1, and showTarget2 is
        // absent because session 2 has no target yet.
        call("OpenTreasureStatistics?curtime=" + today).andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].otTime").value(today))
                .andExpect(jsonPath("$.data[0].showTarget1").value("rat"))
                .andExpect(jsonPath("$.data[0].showTarget2").doesNotExist());
        // Coldest first. Tiger was never a target and shows 2 sessions, the number of opened
        // records. Ox opened yesterday and is 1 day and 1 session back, the session being today's
        // session 1. Rat opened today and is 0 days back.
        call("LesserOpenTreasure").andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].showotTarget").value("tiger")).andExpect(jsonPath("$.data[0].sessions").value(2))
                .andExpect(jsonPath("$.data[1].showotTarget").value("ox")).andExpect(jsonPath("$.data[1].days").value(1))
                .andExpect(jsonPath("$.data[1].sessions").value(1))
                .andExpect(jsonPath("$.data[2].showotTarget").value("rat")).andExpect(jsonPath("$.data[2].days").value(0));
        // From 11:00 onward, the expected current record is today's rat with session 1's label;
        // before 11:00 it is yesterday's ox with session 3's label. At 10:59, for example, the
        // test expects ox.
        boolean ratOpened = !LocalTime.now().isBefore(LocalTime.of(11, 0));
        call("CurrentOpenTreasure").andExpect(jsonPath("$.data.showotTarget").value(ratOpened ? "rat" : "ox"))
                .andExpect(jsonPath("$.data.showotSession").value(ratOpened ? "早场" : "晚场"));
    }

    /**
     * Each agent's forecast is the total after rate deduction minus that agent's stake times 30.
     * Today, A gets 319 - 150 * 30 = -4181. For the session 1 record, B's refund is (5705 - 5000)
     * / 4 = 176.25, and A's forecast is 295 - 4500 = -4205. AlarmTotal 1 matches B being the only
     * agent past the 5000 threshold in both calls.
     */
    @Test
    void analysisOfTodayAndOfOneRecord() throws Exception {
        // today: sum 380, deduct 150*0.1 + 230*0.2 = 61, cost 319; B 319 - 230*30 = -6581, refund (6581-5000)/4
        call("analysis").andExpect(jsonPath("$.data.Total").value(380.0)).andExpect(jsonPath("$.data.AlarmTotal").value(1))
                .andExpect(jsonPath("$.data.CurrentSession").value("午场"))
                .andExpect(jsonPath("$.data.list[0].stakeByShow").value("B"))
                .andExpect(jsonPath("$.data.list[0].forecast").value(-6581.0)).andExpect(jsonPath("$.data.list[0].refund").value(395.25))
                .andExpect(jsonPath("$.data.list[1].forecast").value(-4181.0)).andExpect(jsonPath("$.data.list[1].refund").value(0.0));
        // record of session 1: sum 350, deduct 15 + 40, cost 295; B 295 - 6000 = -5705
        call("hisAnalysis?open_id=" + openToday).andExpect(jsonPath("$.data.Total").value(350.0))
                .andExpect(jsonPath("$.data.AlarmTotal").value(1))
                .andExpect(jsonPath("$.data.list[0].forecast").value(-5705.0)).andExpect(jsonPath("$.data.list[0].refund").value(176.25))
                .andExpect(jsonPath("$.data.list[1].forecast").value(-4205.0));
        // Without open_id, the history analysis answers with an error message instead of data.
        call("hisAnalysis").andExpect(jsonPath("$.msg").value("没有开宝查询条件"));
    }

    @Test
    void recordListsFilterAndName() throws Exception {
        // The session 1 filter returns only today's rat record, carrying the same label
        // CurrentOpenTreasure shows after 11:00.
        mvc.perform(get("/record/opentreasurerecord/listPage").session(admin).param("querySession", "1"))
                .andExpect(jsonPath("$.page.list", hasSize(1)))
                .andExpect(jsonPath("$.page.list[0].showotTarget").value("rat"))
                .andExpect(jsonPath("$.page.list[0].showotSession").value("早场"));
        // A start date of today keeps today's two records, sessions 1 and 2, and drops
        // yesterday's.
        mvc.perform(get("/record/opentreasurerecord/listPageSelect").session(admin).param("queryStartTime", today))
                .andExpect(jsonPath("$.page.list", hasSize(2)));
        // B's two stakes, in sessions 1 and 2, match, and no row of A may appear.
        mvc.perform(get("/record/stakerecord/listPage").session(admin).param("queryUser", "B"))
                .andExpect(jsonPath("$.page.list", hasSize(2)))
                .andExpect(jsonPath("$.page.list[*].stakeByShow", not(hasItem("A"))));
        // A's ox stake is the only one of 50, which makes this lookup return exactly one id.
        long stakeId = jdbc.queryForObject("SELECT id FROM t_stake_record WHERE stake_money = 50", Long.class);
        // The rename happens after the stake was written with stake_by_show 'A'. The expected new
        // name therefore shows the display name is read from t_agent, not from the stored column.
        jdbc.update("UPDATE t_agent SET name = 'A renamed' WHERE id = ?", agentA);
        mvc.perform(get("/record/stakerecord/infoStake/" + stakeId).session(admin))
                .andExpect(jsonPath("$.entity.stakeByShow").value("A renamed"));
        // Filtering agents by name B returns one row carrying rate 0.2.
        mvc.perform(get("/agent/agent/listByPage").session(admin).param("name", "B"))
                .andExpect(jsonPath("$.page.list", hasSize(1))).andExpect(jsonPath("$.page.list[0].rate").value(0.2));
    }

    @Test
    void categoriesTreeAndXssUpdate() throws Exception {
        // The name filter ox returns exactly that category's id.
        mvc.perform(get("/stakeCategory/stakecategory/listByPage").session(admin).param("name", "ox"))
                .andExpect(jsonPath("$.page.list", hasSize(1))).andExpect(jsonPath("$.page.list[0].id").value(ox));
        // The tree holds all three categories, sort 1 first, with ids given as strings.
        mvc.perform(get("/stakeCategory/stakecategory/getTree").session(admin))
                .andExpect(jsonPath("$", hasSize(3))).andExpect(jsonPath("$[0].id").value(String.valueOf(rat)))
                .andExpect(jsonPath("$[0].name").value("rat"));
        // The later stake list must show big tiger, so stake targets are displayed by the
        // category's current name.
        mvc.perform(json(post("/stakeCategory/stakecategory/updateCategory"), "{\"id\":" + tiger + ",\"name\":\"big tiger\",\"sort\":3}").session(admin))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("big tiger", jdbc.queryForObject("SELECT name FROM t_stake_category WHERE id = ?", String.class, tiger));
        // An update carrying only the id is refused with the same message as a save without a
        // name.
        mvc.perform(json(post("/stakeCategory/stakecategory/updateCategory"), "{\"id\":" + tiger + "}").session(admin))
                .andExpect(jsonPath("$.msg").value("名称不能为空"));
        mvc.perform(get("/record/stakerecord/listPage").session(admin).param("querySession", "2"))
                .andExpect(jsonPath("$.page.list[0].stakeTargetShow").value("big tiger"));
        // After tiger is deleted, the session 2 stake's target name falls back to a fixed
        // placeholder text.
        mvc.perform(json(post("/stakeCategory/stakecategory/delete"), "[" + tiger + "]").session(admin));
        mvc.perform(get("/record/stakerecord/listPage").session(admin).param("querySession", "2"))
                .andExpect(jsonPath("$.page.list[0].stakeTargetShow").value("未知"));
    }

    @Test
    void tenthsRoundUpToOneDecimal() {
        // assertEquals on doubles uses exact equality, so formatDouble must return 0.1 unchanged.
        assertEquals(0.1, NumFormatUtil.formatDouble(0.1));
    }

    @Test
    void areaTreeLevelsSaveAndDelete() throws Exception {
        // With parentId 1, parent_ids is expected to be "0,1,"; without a parent, it is "0,".
        mvc.perform(json(post("/sys/sysarea/save"), "{\"parentId\":1,\"name\":\"test-area\"}").session(admin))
                .andExpect(jsonPath("$.code").value(0));
        long id = jdbc.queryForObject("SELECT id FROM sys_area WHERE name = 'test-area'", Long.class);
        assertEquals("0,1,", jdbc.queryForObject("SELECT parent_ids FROM sys_area WHERE id = ?", String.class, id));
        mvc.perform(json(post("/sys/sysarea/save"), "{\"name\":\"top-area\"}").session(admin)).andExpect(jsonPath("$.code").value(0));
        assertEquals("0,", jdbc.queryForObject("SELECT parent_ids FROM sys_area WHERE name = 'top-area'", String.class));
        // The tree exposes the parent id under pid as the string "1".
        mvc.perform(get("/sys/sysarea/areaTree").session(admin)).andExpect(jsonPath("$[?(@.name == 'test-area')].pid").value(hasItem("1")));
        mvc.perform(get("/sys/sysarea/areaLevels").session(admin).param("pId", "1"))
                .andExpect(jsonPath("$[*].name", hasItem("test-area")));
        // del takes ids as a JSON array of strings; afterwards areaLevels for parent 1 must no
        // longer list the area.
        mvc.perform(json(post("/sys/sysarea/del"), "[\"" + id + "\"]").session(admin)).andExpect(jsonPath("$.code").value(0));
        mvc.perform(get("/sys/sysarea/areaLevels").session(admin).param("pId", "1"))
                .andExpect(jsonPath("$[*].name", not(hasItem("test-area"))));
    }

    @Test
    void dictionaryPageAndCache() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "场次");
        // The name filter must find at least three dictionary rows. The cached list must include a
        // scene entry with code 1, the type ScheduledJobsTest counts.
        PageUtils page = sysDictService.queryPage(params);
        assertTrue(page.getTotalCount() >= 3);
        assertTrue(sysDictService.getCacheDict().stream().anyMatch(d -> "scene".equals(d.getType()) && "1".equals(d.getCode())));
    }
}
