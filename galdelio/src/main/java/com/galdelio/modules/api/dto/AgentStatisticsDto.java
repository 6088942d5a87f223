/*
 * Row of agent totals. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.galdelio.modules.api.dto;

import lombok.Data;

@Data
public class AgentStatisticsDto {
    private Integer stakeBy;
    private String stakeByShow;
    private Double sum;
}
