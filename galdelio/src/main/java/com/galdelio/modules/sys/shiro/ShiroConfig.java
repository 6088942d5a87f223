/*
 * Builds the security side of a request's path: the Shiro filter, registered ahead of the XSS
 * filter, checks login per URL and writes a 401 JSON body itself, while the advisor checks a
 * method's action permission, whose failure MyExceptionHandler turns into a 403. One UserRealm
 * behind a DefaultWebSecurityManager handles both the password check and the permission lookup,
 * and login state lives in the servlet session.
 */
package com.galdelio.modules.sys.shiro;

import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.modules.sys.dao.SysUserDao;
import com.galdelio.modules.sys.shiro.exten.aop.ActionAnnotationMethodInterceptor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.spring.aop.SpringAnnotationResolver;
import org.apache.shiro.spring.security.interceptor.AopAllianceAnnotationsAuthorizingMethodInterceptor;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.filter.authc.UserFilter;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.core.Ordered;
import org.springframework.aop.support.StaticMethodMatcherPointcutAdvisor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Shiro：/sys/login 公开，其余地址须登录；@RequiresAction 方法校验 "类名:动作" 权限
 */
@Configuration
public class ShiroConfig {

    @Bean
    public DefaultWebSecurityManager securityManager(SysUserDao sysUserDao) {
        return new DefaultWebSecurityManager(new UserRealm(sysUserDao));
    }

    @Bean("shiroFilter")
    public ShiroFilterFactoryBean shiroFilter(DefaultWebSecurityManager securityManager) {
        ShiroFilterFactoryBean bean = new ShiroFilterFactoryBean();
        bean.setSecurityManager(securityManager);
        Map<String, Filter> filters = new LinkedHashMap<>();
        filters.put("login", new UserFilter() {
            @Override
            protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws IOException {
                HttpServletResponse resp = (HttpServletResponse) response;
                resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                resp.setContentType("application/json;charset=utf-8");
                resp.getWriter().print("{\"code\":401,\"msg\":\"请先登录\"}");
                return false;
            }
        });
        bean.setFilters(filters);
        Map<String, String> chain = new LinkedHashMap<>();
        chain.put("/sys/login", "anon");
        chain.put("/**", "login");
        bean.setFilterChainDefinitionMap(chain);
        return bean;
    }

    /**
     * Shiro 过滤器排在 XSS 过滤器之前，控制器拿到的请求即 XssHttpServletRequestWrapper
     */
    @Bean
    public FilterRegistrationBean<Filter> shiroFilterRegistration(@Qualifier("shiroFilter") Filter shiroFilter) {
        // Injecting Filter under the factory bean's name yields the Shiro filter it builds, not
        // the factory itself.
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>(shiroFilter);
        registration.setOrder(Ordered.LOWEST_PRECEDENCE - 1);
        return registration;
    }

    @Bean
    public StaticMethodMatcherPointcutAdvisor actionAuthorizationAdvisor() {
        AopAllianceAnnotationsAuthorizingMethodInterceptor interceptor = new AopAllianceAnnotationsAuthorizingMethodInterceptor();
        // setMethodInterceptors replaces Shiro's default annotation interceptors, so this advisor
        // enforces only RequiresAction and none of the standard Shiro annotations.
        interceptor.setMethodInterceptors(Collections.singletonList(new ActionAnnotationMethodInterceptor(new SpringAnnotationResolver())));
        StaticMethodMatcherPointcutAdvisor advisor = new StaticMethodMatcherPointcutAdvisor() {
            @Override
            public boolean matches(Method method, Class<?> targetClass) {
                // Looks at the method and the methods it overrides, not at annotations on the
                // class.
                return AnnotationUtils.findAnnotation(method, RequiresAction.class) != null;
            }
        };
        advisor.setAdvice(interceptor);
        return advisor;
    }
}
