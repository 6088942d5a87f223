/*
 * REST controller mounted at wechat/wechagroupuser. All of its endpoints are inherited from
 * BaseController, typed with WechagroupUserService and WechagroupUserEntity.
 */
package com.galdelio.modules.wechat.controller;

import com.galdelio.common.base.BaseController;
import com.galdelio.modules.wechat.entity.WechagroupUserEntity;
import com.galdelio.modules.wechat.service.WechagroupUserService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("wechat/wechagroupuser")
public class WechagroupUserController extends BaseController<WechagroupUserService, WechagroupUserEntity> {

}
