/*
 * REST controller mounted at wechat/wechamsg. Its endpoints all come from BaseController, typed
 * with WechamsgService and WechamsgEntity.
 */
package com.galdelio.modules.wechat.controller;

import com.galdelio.common.base.BaseController;
import com.galdelio.modules.wechat.entity.WechamsgEntity;
import com.galdelio.modules.wechat.service.WechamsgService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("wechat/wechamsg")
public class WechamsgController extends BaseController<WechamsgService, WechamsgEntity> {

}
