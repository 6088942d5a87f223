/*
 * Holds mail, SMS and product settings, port and status included, all as plain strings; Lombok
 * generates accessors, equals and toString.
 */
package com.galdelio.common.dto;

import lombok.Data;

/**
 * 系统配置类
 */
@Data
public class SystemConfigDTO {

    private static final long serialVersionUID = 1L;
    private String smtp;
    private String port;
    private String mailName;
    private String mailPassword;
    private String smsName ;
    private String smsPassword;
    private String license;
    private String product;
    private String version;
    private String status;
    private String powerBy;

}
