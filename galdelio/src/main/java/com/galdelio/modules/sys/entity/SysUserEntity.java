/*
 * Login account row in sys_user; UserRealm keeps the loaded object as the Shiro principal and
 * reads its password, salt and perms.
 */
package com.galdelio.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 管理用户
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_user")
public class SysUserEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username;
    /**
     * JsonIgnore keeps the hash and salt out of JSON responses, while the realm still reads them
     * from the object.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private String password;
    @com.fasterxml.jackson.annotation.JsonIgnore
    private String salt;
    /**
     * 权限，逗号分隔，如 AgentController:save；* 为全部
     */
    private String perms;
}
