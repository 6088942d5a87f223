/*
 * Shiro method interceptor that builds a permission string for each invoked method and hands it to
 * an ActionAnnotationHandler before asking that handler to authorize the call. By default, the
 * permission is the invoked object's simple class name plus ":" plus an action. The action is
 * RequiresAction's value, or "list" if that annotation is absent. RequiresPermissions, when
 * present, overrides this with its first value used verbatim.
 */
package com.galdelio.modules.sys.shiro.exten.aop;

import com.galdelio.common.annotation.RequiresAction;

import org.apache.shiro.aop.AnnotationResolver;
import org.apache.shiro.aop.MethodInvocation;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.apache.shiro.authz.aop.AuthorizingAnnotationMethodInterceptor;

/**
 * AOP处理：自定义动作
 * 
 *
 */
public class ActionAnnotationMethodInterceptor extends AuthorizingAnnotationMethodInterceptor {

    public ActionAnnotationMethodInterceptor() {
        super(new ActionAnnotationHandler());
    }

    public ActionAnnotationMethodInterceptor(AnnotationResolver resolver) {
        super(new ActionAnnotationHandler(), resolver);
    }

    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        try {
            ActionAnnotationHandler handler = (ActionAnnotationHandler) getHandler();
            Class<?> clazz = mi.getThis().getClass();
            String className = clazz.getSimpleName();
            // Splitting on "$" drops any generated suffix from the class name. For example,
            // "SysUserController$$EnhancerBySpringCGLIB$$1a" becomes "SysUserController".
            String[] names = className.split("\\$");
            StringBuilder sb = new StringBuilder();
            sb.append(names[0]);
            sb.append(":");
            String authority = "list";
            RequiresAction requiresAction = mi.getMethod().getAnnotation(RequiresAction.class);
            RequiresPermissions requiresPermissions = mi.getMethod().getAnnotation(RequiresPermissions.class);
            // With @RequiresAction("save") on a SysUserController method, the permission becomes
            // "SysUserController:save". With no annotation, it becomes "SysUserController:list".
            if(requiresAction != null){
                authority =  requiresAction.value();
            }
            // RequiresPermissions 的值直接作为权限，不加类名前缀
            if(requiresPermissions != null){
                // Only the first listed permission is checked. The handler is updated before
                // assertAuthorized, so the check sees this call's permission.
                authority = requiresPermissions.value()[0];
                handler.setActionPermission(authority);
                handler.assertAuthorized(getAnnotation(mi));
                return;
            }
            sb.append(authority);
            String permission = sb.toString();
            System.out.println("action is "+permission);
            handler.setActionPermission(permission);

            handler.assertAuthorized(getAnnotation(mi));
        } catch (AuthorizationException ae) {
            // If the exception has no cause, a cause is attached that names the method signature,
            // and the same exception is rethrown.
            if (ae.getCause() == null) ae.initCause(new AuthorizationException("Not authorized to invoke method: " + mi.getMethod()));
            throw ae;
        }
    }


}
