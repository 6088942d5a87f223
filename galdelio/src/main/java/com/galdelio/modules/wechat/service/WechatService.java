package com.galdelio.modules.wechat.service;

/**
 * 微信登录
 */
public interface WechatService {

    /**
     * 请求配置的微信登录地址（wechat.login-url），返回其应答
     */
    String login();
}
