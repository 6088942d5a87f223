/*
 * Shiro annotation handler for RequiresAction that checks one stored permission string against the
 * current subject.
 */
package com.galdelio.modules.sys.shiro.exten.aop;

import com.galdelio.common.annotation.RequiresAction;

import java.lang.annotation.Annotation;

import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.aop.AuthorizingAnnotationHandler;

/**
 * AOP处理：自定义动作，校验当前用户是否拥有 "类名:动作" 权限
 */
public class ActionAnnotationHandler extends AuthorizingAnnotationHandler {

    private String actionPermission;

    public ActionAnnotationHandler() {
        super(RequiresAction.class);
    }

    public void setActionPermission(String actionPermission) {
        this.actionPermission = actionPermission;
    }

    /**
     * Checks the string last given to setActionPermission rather than reading the annotation
     * passed in, so that setter must run first; lacking the permission throws an
     * AuthorizationException, which becomes a 403.
     */
    public void assertAuthorized(Annotation a) throws AuthorizationException {
        getSubject().checkPermission(actionPermission);
    }
}
