/*
 * Drives the web layer through MockMvc with sessions from the shared base class. It checks login,
 * per-action permissions, an agent's full create, list, update and delete cycle, the CSRF cookie,
 * markup filtering of JSON bodies, and a refused category save. Each test builds its own session,
 * and some insert rows through JDBC; the crud-agent lookup needs that name to match exactly one
 * row.
 */
package com.galdelio;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.hutool.crypto.SecureUtil;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class LoginAndCrudTest extends ApiTestBase {

    @Test
    void loginIsCheckedAndRequired() throws Exception {
        // A wrong password answers with code 16 instead of 0, while the right one answers 0.
        mvc.perform(post("/sys/login").param("username", "admin").param("password", "wrong"))
                .andExpect(jsonPath("$.code").value(16));
        mvc.perform(post("/sys/login").param("username", "admin").param("password", "admin"))
                .andExpect(jsonPath("$.code").value(0));
        // Without a session, the list call is refused with HTTP 401 instead of a JSON error code.
        mvc.perform(get("/agent/agent/list")).andExpect(status().isUnauthorized());
        mvc.perform(get("/agent/agent/list").session(admin())).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void actionPermissionIsRequired() throws Exception {
        // The stored password is the SHA-256 of the salt followed by the plain password, so "s1" +
        // "pw" lets login("clerk", "pw") succeed. The only permission granted is
        // AgentController:list.
        jdbc.update("INSERT INTO sys_user (username, salt, password, perms) VALUES ('clerk', 's1', ?, 'AgentController:list')",
                SecureUtil.sha256("s1" + "pw"));
        MockHttpSession clerk = login("clerk", "pw");
        // With only the list permission, listByPage and info are expected to pass, while save and
        // the WeChat message info get HTTP 403.
        mvc.perform(get("/agent/agent/listByPage").session(clerk)).andExpect(jsonPath("$.code").value(0));
        mvc.perform(json(post("/agent/agent/save"), "{\"name\":\"x\",\"rate\":0.1}").session(clerk))
                .andExpect(status().isForbidden());
        mvc.perform(get("/agent/agent/info/1").session(clerk)).andExpect(jsonPath("$.code").value(0));
        mvc.perform(get("/wechat/wechamsg/info/1").session(clerk)).andExpect(status().isForbidden());
    }

    @Test
    void agentCrudRound() throws Exception {
        MockHttpSession admin = admin();
        // Save must fill createBy with the session user's id 1 and set createDate on the returned
        // entity.
        mvc.perform(json(post("/agent/agent/save"), "{\"name\":\"crud-agent\",\"rate\":0.15}").session(admin))
                .andExpect(jsonPath("$.entity.createBy").value(1))
                .andExpect(jsonPath("$.entity.createDate").isNotEmpty());
        // The id is read back from the table because the assertions above look only at the audit
        // fields. queryForObject throws if no row or more than one row matches.
        long id = jdbc.queryForObject("SELECT id FROM t_agent WHERE name = 'crud-agent'", Long.class);
        mvc.perform(get("/agent/agent/list").session(admin).param("page", "1").param("limit", "10").param("name", "crud-agent"))
                .andExpect(jsonPath("$.page.list", hasSize(1)))
                .andExpect(jsonPath("$.page.list[0].id").value(id));
        // Update sends the full entity with the new rate 0.25, and info must then show that rate
        // together with updateBy 1.
        mvc.perform(json(post("/agent/agent/update"), "{\"id\":" + id + ",\"name\":\"crud-agent\",\"rate\":0.25}").session(admin))
                .andExpect(jsonPath("$.code").value(0));
        mvc.perform(get("/agent/agent/info/" + id).session(admin))
                .andExpect(jsonPath("$.entity.rate").value(0.25))
                .andExpect(jsonPath("$.entity.updateBy").value(1));
        // Delete takes a JSON array of ids; afterwards a list filtered by that id must be empty.
        mvc.perform(json(post("/agent/agent/delete"), "[" + id + "]").session(admin)).andExpect(jsonPath("$.code").value(0));
        mvc.perform(get("/agent/agent/list").session(admin).param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.page.list", hasSize(0)));
    }

    @Test
    void sessionCsrfTokenIsSentAsCookie() throws Exception {
        MockHttpSession admin = admin();
        // The token stored in the session under csrftoken is the value the response must echo as a
        // cookie.
        Object token = admin.getAttribute("csrftoken");
        mvc.perform(get("/agent/agent/list").session(admin)).andExpect(cookie().value("csrftoken", token.toString()));
        // When the request already carries that cookie, the response is expected to set no
        // csrftoken cookie.
        mvc.perform(get("/agent/agent/list").session(admin).cookie(new Cookie("csrftoken", token.toString())))
                .andExpect(cookie().doesNotExist("csrftoken"));
    }

    @Test
    void jsonBodyIsFilteredButUpdateCategoryKeepsMarkup() throws Exception {
        MockHttpSession admin = admin();
        // Script tags are stripped from msg but their inner text stays, both in the response and
        // in the newest t_wechat_msg row.
        mvc.perform(json(post("/wechat/wechamsg/save"), "{\"msg\":\"<script>alert(1)</script>hi\",\"type\":1}").session(admin))
                .andExpect(jsonPath("$.entity.msg").value("alert(1)hi"));
        assertEquals("alert(1)hi", jdbc.queryForObject("SELECT msg FROM t_wechat_msg ORDER BY id DESC LIMIT 1", String.class));
        long id = insert("INSERT INTO t_stake_category (name) VALUES ('tip')");
        // The same filtering must not touch tipInfo on updateCategory, so the bold tags reach the
        // tip_info column unchanged.
        mvc.perform(json(post("/stakeCategory/stakecategory/updateCategory"), "{\"id\":" + id + ",\"name\":\"tip\",\"tipInfo\":\"<b>tip</b>\"}").session(admin))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("<b>tip</b>", jdbc.queryForObject("SELECT tip_info FROM t_stake_category WHERE id = ?", String.class, id));
    }

    @Test
    void stakeCategoryWithoutNameIsRefused() throws Exception {
        // A category sent with only a code and no name answers code 500 with a fixed refusal
        // message.
        mvc.perform(json(post("/stakeCategory/stakecategory/saveCategory"), "{\"code\":\"9\"}").session(admin()))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("名称不能为空"));
    }
}
