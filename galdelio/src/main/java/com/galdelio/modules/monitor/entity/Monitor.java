/*
 * Maps rows of the sys_monitor table; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.galdelio.modules.monitor.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;

@TableName("sys_monitor")
@Data
public class Monitor extends BaseEntity {
	private String cpu;

	private String jvm;

	private String ram;

	private String toEmail;
}
