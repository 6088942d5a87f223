/*
 * Fills audit columns through MyBatis-Plus: on insert it sets create and update time and operator
 * plus a zero delete flag, and on update only the update time and operator. The operator comes
 * from the Shiro principal, with id 1 used for PushTask updates and when reading the principal
 * fails. Errors while filling are printed and swallowed, so the save still proceeds.
 */
package com.galdelio.common.filter;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.galdelio.common.utils.DateUtils;
import com.galdelio.modules.sys.entity.SysUserEntity;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.shiro.SecurityUtils;

/**
 * 操作人信息填充
 */
public class CommonFieldMetaObjectHandler implements MetaObjectHandler {
    @Override
    public void insertFill(MetaObject metaObject) {
        SysUserEntity user = this.getCurrentUser();

        if (user != null) {
            try {
                this.setFieldValByName("createDate", DateUtils.formatData(), metaObject);
                this.setFieldValByName("delFlag", 0, metaObject);
                this.setFieldValByName("createBy", user.getId(), metaObject);
                this.setFieldValByName("updateDate", DateUtils.formatData(), metaObject);
                this.setFieldValByName("updateBy", user.getId(), metaObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        SysUserEntity user = new SysUserEntity();
        // 判断是否为PushTask任务的更新
        Object originalObject = metaObject.getOriginalObject();
        // Detects a PushTask from the printed text of the update parameters, whose entity appears
        // under the key et; such updates get operator id 1 instead of the logged-in user.
        if (originalObject.toString().startsWith("{et=PushTask(")) {
            user.setId(1L);
        } else {
            user = this.getCurrentUser();
        }
        if (user != null) {
            try {
                this.setFieldValByName("updateDate", DateUtils.formatData(), metaObject);
                this.setFieldValByName("updateBy", user.getId(), metaObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns a new entity, never null: left as created when there is no subject or principal,
     * filled from the principal otherwise, and given id 1 if the lookup or copy throws.
     */
    private SysUserEntity getCurrentUser() {
        SysUserEntity user = new SysUserEntity();
        try {
            if (SecurityUtils.getSubject() == null) {
                return user;
            }
            Object object = SecurityUtils.getSubject().getPrincipal();
            if (object == null) {
                return user;
            }
            BeanUtils.copyProperties(user, object);
            return user;
        } catch (Exception ex) {
            user.setId(1L);
            return user;
        }
    }
}
