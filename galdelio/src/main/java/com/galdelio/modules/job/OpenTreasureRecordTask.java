/*
 * Two scheduled jobs. The first creates today's open-treasure records once per day, one for each
 * "scene" entry in the cached system dictionary. It looks up existing records for today's date and
 * generates nothing if any are found, so repeated runs on the same day add no duplicates. The
 * second runs nightly and executes a shell database dump, then logs the command's output.
 */
package com.galdelio.modules.job;

import cn.hutool.core.util.RuntimeUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;
import com.galdelio.modules.record.service.OpenTreasureRecordService;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.modules.sys.service.SysDictService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class OpenTreasureRecordTask{
	
	protected Logger log = LoggerFactory.getLogger(getClass());
	@Autowired
	private org.apache.shiro.mgt.SecurityManager securityManager;

	@Autowired
	private SysDictService sysDictService;

	@Autowired
	private OpenTreasureRecordService service;

	@Value("${backup.host}")
	private String backupHost;
	@Value("${backup.username}")
	private String backupUser;
	@Value("${backup.password}")
	private String backupPassword;
	@Value("${backup.dir}")
	private String backupDir;

	/**
	 * Formats to date only, so the lookup matches whole days rather than instants.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The schedule comes from the open.treasure.cron property, so how often this runs is set by
	 * configuration.
	 */
	@Scheduled(cron = "${open.treasure.cron}")
	public void init(){
		Date d = new Date();
		String dStr = format.format(d);
		log.info("开始生成开宝记录:"+dStr);
		QueryWrapper<OpenTreasureRecordEntity> qw = new QueryWrapper<OpenTreasureRecordEntity>();
		qw.eq("ot_time",dStr);
		List<OpenTreasureRecordEntity> list = service.list(qw);
		// Creates records only when today has none; a partial set from an earlier run is left as
		// it is.
		if (list.size() == 0){
			List<OpenTreasureRecordEntity> saveList = new ArrayList<OpenTreasureRecordEntity>();
			OpenTreasureRecordEntity otre = null;
			List<SysDictEntity> listDict = sysDictService.getCacheDict();
			for (SysDictEntity dict: listDict){
				if (dict.getType().equals("scene")){
					if (dict.getCode() != null){
						 otre = new OpenTreasureRecordEntity();
						 otre.setOtTime(d);
						 // The dictionary code must parse as a long; a non-numeric code throws
						 // before saveBatch, so nothing is saved for that day.
						 otre.setOtSession(Long.parseLong(dict.getCode()));
						 saveList.add(otre);
					}
				}
			}
			// With no scene entries the list is empty and no records are written.
			service.saveBatch(saveList);
		}

	}

	/**
	 * Runs every day at 02:00:00.
	 */
	@Scheduled(cron = "0 0 2 * * ?")
	public void backup(){
		// The dump is piped through gzip into a file name stamped with the shell's current date
		// and time, so each run writes a new file. Host, account and folder come from backup.*.
		String result = RuntimeUtil.execForStr("sh", "-c",
				"mkdir -p \"$3\" && mysqldump -h\"$0\" -u\"$1\" -p\"$2\" --databases db_lottery | gzip > \"$3\"/db_lottery_$(date +%Y%m%d_%H%M%S).sql.gz",
				backupHost, backupUser, backupPassword, backupDir);
		log.info(result);
	}

}
