/*
 * Performs the login call as one HTTP GET to a configured URL and returns the raw body text.
 */
package com.galdelio.modules.wechat.service.impl;

import com.galdelio.modules.wechat.service.WechatService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("wechatService")
public class WechatServiceImpl implements WechatService {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private RestTemplate restTemplate;

    /**
     * The placeholder has no default, so startup fails if wechat.login-url is not set.
     */
    @Value("${wechat.login-url}")
    private String loginUrl;

    @Override
    public String login() {
        // Needs a RestTemplate bean in the context; an empty response body gives null, which is
        // logged and returned as is.
        String answer = restTemplate.getForObject(loginUrl, String.class);
        log.info("微信登录应答:" + answer);
        return answer;
    }
}
