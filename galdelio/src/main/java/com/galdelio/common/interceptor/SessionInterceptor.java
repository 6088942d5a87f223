/*
 * Spring MVC interceptor that, when the session holds a csrftoken attribute, looks for a request
 * cookie named csrftoken with the same value and, if none matches, adds a csrftoken cookie
 * carrying the session value to the response. preHandle returns true on both branches, so the
 * request is never blocked. request.getSession() creates a session when none exists yet.
 */
package com.galdelio.common.interceptor;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.HandlerInterceptor;

public class SessionInterceptor implements HandlerInterceptor {

	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		HttpSession session = request.getSession();
		if (session.getAttribute("csrftoken") != null) {
			String csrftoken = session.getAttribute("csrftoken").toString();
			Map<String, Cookie>  cookies = readCookieMap(request);
			boolean isJumpServerToken = false;
			for (String s : cookies.keySet()){
				if("csrftoken".equals(s)){
					String val = cookies.get(s).getValue();
					if(csrftoken.equals(val)){
						isJumpServerToken = true;
					}
				}
			}
			// 客户端未携带与会话一致的 csrftoken 时重新下发
			if(!isJumpServerToken){
				response.addCookie(new Cookie("csrftoken", csrftoken));
			}
			return true;
		} else {
			return true;
		}
	}


	/**
	 * Indexes cookies by name. If two cookies share a name, the later one replaces the earlier,
	 * and a request without cookies yields an empty map.
	 */
	private static Map<String, Cookie> readCookieMap(HttpServletRequest request){
        Map<String, Cookie> cookieMap = new HashMap<>();
        Cookie[] cookies = request.getCookies();
        if(null!=cookies){
               for(Cookie cookie : cookies){
            cookieMap.put(cookie.getName(), cookie);
        }
        }
        return cookieMap;
    }  
}
