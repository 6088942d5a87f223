/*
 * Logs a user in through Shiro from form or query parameters and answers with an R body.
 */
package com.galdelio.modules.sys.controller;

import com.galdelio.common.constant.RStatusEnum;
import com.galdelio.common.utils.R;

import cn.hutool.core.util.IdUtil;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录
 */
@RestController
public class SysLoginController {

    @PostMapping("/sys/login")
    public R login(String username, String password) {
        try {
            // An unknown user and a wrong password both raise AuthenticationException subtypes, so
            // the client gets the same LOGIN_ERROR answer for either.
            SecurityUtils.getSubject().login(new UsernamePasswordToken(username, password));
        } catch (AuthenticationException e) {
            return R.error(RStatusEnum.LOGIN_ERROR.getCode(), RStatusEnum.LOGIN_ERROR.getValue());
        }
        // Reached only after a successful login: a fresh 32-character hex value goes into the
        // Shiro session as csrftoken, replacing any earlier one.
        SecurityUtils.getSubject().getSession().setAttribute("csrftoken", IdUtil.fastSimpleUUID());
        return R.ok();
    }
}
