/*
 * REST controller mounted at wechat/wechagroup. Its endpoints all come from BaseController, typed
 * with WechagroupService and WechagroupEntity.
 */
package com.galdelio.modules.wechat.controller;

import com.galdelio.common.base.BaseController;
import com.galdelio.modules.wechat.entity.WechagroupEntity;
import com.galdelio.modules.wechat.service.WechagroupService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("wechat/wechagroup")
public class WechagroupController extends BaseController<WechagroupService, WechagroupEntity> {

}
