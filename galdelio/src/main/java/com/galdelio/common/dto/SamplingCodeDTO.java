/*
 * Carries one sampling client code; Lombok generates its accessors.
 */
package com.galdelio.common.dto;

import lombok.Data;

/**
 * 获取采样客户端Code
 */
@Data
public class SamplingCodeDTO {

    private String samplingCode;

}
