/*
 * Starts the Spring application with scheduling on, either from main or through the servlet
 * initializer when deployed as a WAR in an external container. It also publishes one RestTemplate
 * bean, so every component that injects it shares the same converter setup.
 */
package com.galdelio;

import java.nio.charset.StandardCharsets;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.client.RestTemplate;

/**
 * 启动类
 */
@SpringBootApplication
@EnableScheduling
public class StartAdminApplication extends SpringBootServletInitializer{
    public static void main(String[] args) {
        SpringApplication.run(StartAdminApplication.class, args);
    }

    /**
     * Used only for container deployment; it points the builder at this class so the same
     * component scan and auto-configuration apply as with main.
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application){
        return application.sources(StartAdminApplication.class);
    }

    /**
     * http 请求客户端
     */
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        // Replaces the default converters with exactly these three, and gives the string converter
        // UTF-8 instead of its ISO-8859-1 default.
        return builder
                .messageConverters(new HttpMessageConverter[]{
                        new StringHttpMessageConverter(StandardCharsets.UTF_8),
                        new FormHttpMessageConverter(),
                        new MappingJackson2HttpMessageConverter()})
                .build();
    }
}
