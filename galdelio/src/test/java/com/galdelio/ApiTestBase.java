/*
 * Base for API tests that drive the app through MockMvc and set up data with plain SQL; a session
 * returned by login carries the Shiro login into later requests.
 */
package com.galdelio;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The started application on the project's database; each test runs in a transaction that is rolled back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class ApiTestBase {
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;

    protected MockHttpSession login(String username, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The answer is not checked; after a failed login the session stays anonymous and later
        // requests get the 401 body from the Shiro filter.
        mvc.perform(post("/sys/login").session(session).param("username", username).param("password", password));
        return session;
    }

    protected MockHttpSession admin() throws Exception {
        return login("admin", "admin");
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        // The JSON content type also sends the body through the XSS wrapper's JSON filtering.
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    protected long insert(String sql, Object... args) {
        jdbc.update(sql, args);
        // LAST_INSERT_ID is per connection, and inside the test transaction JdbcTemplate reuses
        // the insert's connection, so this reads its id; for a multi-row insert it is the first
        // row's.
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long.class);
    }
}
