/*
 * Shiro realm backed by SysUserDao: login loads the row by username and lets the matcher hash the
 * submitted password with the row's salt, and permission checks read perms from the user object
 * kept as the principal. That object is loaded at login, so perms changed in the database apply
 * from the next login on.
 */
package com.galdelio.modules.sys.shiro;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.galdelio.modules.sys.dao.SysUserDao;
import com.galdelio.modules.sys.entity.SysUserEntity;

import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.crypto.hash.Sha256Hash;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;

/**
 * 认证与授权：用户表 sys_user，密码为 SHA-256(盐 + 密码) 的十六进制，权限取 perms（逗号分隔）
 */
public class UserRealm extends AuthorizingRealm {

    private final SysUserDao sysUserDao;

    public UserRealm(SysUserDao sysUserDao) {
        // Default matcher settings apply: one hash iteration and hex-encoded stored credentials.
        super(new HashedCredentialsMatcher(Sha256Hash.ALGORITHM_NAME));
        this.sysUserDao = sysUserDao;
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        SysUserEntity user = (SysUserEntity) principals.getPrimaryPrincipal();
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        if (StringUtils.isNotBlank(user.getPerms())) {
            // Example: " A:save , B:list " trims to "A:save , B:list" and splits into A:save and
            // B:list; blank perms grant nothing.
            info.setStringPermissions(new HashSet<>(Arrays.asList(user.getPerms().trim().split("\\s*,\\s*"))));
        }
        return info;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authcToken) throws AuthenticationException {
        UsernamePasswordToken token = (UsernamePasswordToken) authcToken;
        SysUserEntity user = sysUserDao.selectOne(new QueryWrapper<SysUserEntity>().eq("username", token.getUsername()));
        // UnknownAccountException is an AuthenticationException, so SysLoginController answers it
        // like a wrong password.
        if (user == null) {
            throw new UnknownAccountException();
        }
        // The principal is the whole entity, which doGetAuthorizationInfo casts back; the password
        // comparison happens in the matcher after this returns.
        return new SimpleAuthenticationInfo(user, user.getPassword(), ByteSource.Util.bytes(user.getSalt()), getName());
    }
}
