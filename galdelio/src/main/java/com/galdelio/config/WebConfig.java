/*
 * Spring configuration for persistence and the web layer: mappers from each module's dao package,
 * MariaDB pagination, the audit-field filler, a session interceptor on every handler, and the XSS
 * filter.
 */
package com.galdelio.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.galdelio.common.filter.CommonFieldMetaObjectHandler;
import com.galdelio.common.interceptor.SessionInterceptor;
import com.galdelio.common.xss.XssFilter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * MyBatis-Plus 与 Web 配置：扫描 dao、分页、审计字段填充、会话拦截器、XSS 过滤
 */
@Configuration
@MapperScan("com.galdelio.modules.*.dao")
public class WebConfig implements WebMvcConfigurer {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        // Without this interceptor a Page passed to selectPage would bring back every row; it adds
        // the count query and LIMIT clause in MariaDB syntax that Query and PageUtils rely on.
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public CommonFieldMetaObjectHandler commonFieldMetaObjectHandler() {
        return new CommonFieldMetaObjectHandler();
    }

    @Bean
    public FilterRegistrationBean<XssFilter> xssFilter() {
        FilterRegistrationBean<XssFilter> registration = new FilterRegistrationBean<>(new XssFilter());
        // Lowest precedence puts this filter after Shiro's, which ShiroConfig orders one step
        // earlier, so the XSS wrapper is the request controllers see.
        registration.setOrder(Ordered.LOWEST_PRECEDENCE);
        return registration;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so the interceptor applies to all mapped requests.
        registry.addInterceptor(new SessionInterceptor());
    }
}
