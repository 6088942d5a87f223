/*
 * Generic CRUD controller that a concrete controller extends to get list, info, save, update,
 * delete, Excel export, template download and Excel import endpoints for one entity type. Each
 * endpoint forwards to the Spring-injected service, and the JSON endpoints wrap the result in R.
 * The Excel endpoints find the entity class by reading the subclass's generic superclass arguments
 * through getSuperclassType.
 */
package com.galdelio.common.base;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.afterturn.easypoi.view.PoiBaseView;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.annotation.SysLog;
import com.galdelio.common.exception.MyException;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.common.validator.ValidatorUtils;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * A subclass must name concrete type arguments directly, as in XController extends
 * BaseController<XService, XEntity>, because getSuperclassType reads them from the immediate
 * superclass only.
 */
public class BaseController<S extends IService<T>, T> {
	protected Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Position of T in <S, T>; index 0 would give the service type instead.
	 */
	public final static int ENTITY_INDEX = 1;
	@Autowired
	public S service;

	/**
	 * 列表
	 */

	@RequestMapping("/list")
	@RequiresAction("list")
	public R list(@RequestParam Map<String, Object> params, T t) {
		// The request-bound entity t seeds the wrapper, so its populated fields become equality
		// conditions alongside the explicit ones below.
		QueryWrapper<T> ew = new QueryWrapper<T>(t);
		// Only rows whose del_flag column is 0 are listed.
		ew.eq("del_flag", 0);

		// 自己的独特搜索的字段单独加进去
		if (params.get("id") !=null && StringUtils.isNotEmpty(params.get("id").toString())) {
			ew.eq("id", params.get("id"));
		}

		// Paging values come from the same params map through Query, and the page is then wrapped
		// in PageUtils for the response.
		IPage<T> list = this.service.page(new Query<T>(params).getPage(), ew);
		PageUtils page = new PageUtils(list);

		return R.ok().put("page", page);
	}

	/**
	 * 信息
	 */

	@RequestMapping("/info/{id}")
	@RequiresAction("list")
	public R info(@PathVariable("id") Long id) {
		// An id with no row gives a null entity inside an ok response.
		T entity = service.getById(id);

		return R.ok().put("entity", entity);
	}


	/**
	 * 保存
	 */
	@SysLog("保存功能")
	@RequestMapping("/save")
	@RequiresAction("save")
	public R save(@RequestBody T entity) {
		// A validation failure returns an error R with its message, so nothing reaches the
		// service.
		try {
			ValidatorUtils.validateEntity(entity);
		} catch (MyException e) {
			log.error(e.getMsg(), e);
			return R.error(e.getMsg());
		}
		service.save(entity);

		return R.ok().put("entity", entity);
	}

	/**
	 * 修改
	 */
	@SysLog("保存功能")
	@RequestMapping("/update")
	@RequiresAction("update")
	public R update(@RequestBody T entity) {

		try {
			ValidatorUtils.validateEntity(entity);
		} catch (MyException e) {
			log.error(e.getMsg(), e);
			return R.error(e.getMsg());
		}
		service.updateById(entity);

		return R.ok();
	}

	/**
	 * 删除
	 */

	@SysLog("删除功能")
	@RequestMapping("/delete")
	@RequiresAction("delete")
	public R delete(@RequestBody Long[] ids, T t) {
		// The body is a JSON array of ids; for example [3,7] removes the rows with ids 3 and 7 in
		// one call.
		service.removeByIds(Arrays.asList(ids));
		return R.ok();
	}

	/**
	 * 导出数据
	 */
	@SysLog("数据导出")
	@RequestMapping("exportExcel")
	@RequiresAction("exportExcel")
	public R exportExcel(ModelMap map, HttpServletRequest request, HttpServletResponse response) {
		// Resolves to null when the runtime class's direct superclass is not parameterized.
		@SuppressWarnings("unchecked")
		Class<T> entityClass = getSuperclassType(this, ENTITY_INDEX);

		// No title, a sheet named "1", the .xlsx format and a frozen first column.
		ExportParams params = new ExportParams(null, "1", ExcelType.XSSF);
		params.setFreezeCol(1);

		// An empty wrapper selects every row, with no del_flag condition.
		Wrapper<T> wrapper = new QueryWrapper<T>();
		List<T> list = this.service.list(wrapper);
		map.put("data", list);
		map.put("entity", entityClass);
		map.put("params", params);

		PoiBaseView.render(map, request, response, "easypoiExcelView");
		// the workbook is the whole response: no JSON body after it
		return null;

	}

	/**
	 * 下载模板
	 */

	@RequestMapping("template")
	@RequiresAction("importExcel")
	public R template(ModelMap map, HttpServletRequest request, HttpServletResponse response) {
		@SuppressWarnings("unchecked")
		Class<T> entityClass = getSuperclassType(this, ENTITY_INDEX);
		ExportParams params = new ExportParams(null, "1", ExcelType.XSSF);
		params.setFreezeCol(1);

		// An empty data list renders a workbook with headers only, for use as an import template.
		List<T> list = new ArrayList<>();
		map.put("data", list);
		map.put("entity", entityClass);
		map.put("params", params);

		PoiBaseView.render(map, request, response, "easypoiExcelView");
		// the workbook is the whole response: no JSON body after it
		return null;

	}

	/**
	 * 批量导入
	 */
	@SysLog("数据导入")
	@RequestMapping("importExcel")
	@RequiresAction("importExcel")
	public void importExcel(@RequestParam("file") MultipartFile file,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		@SuppressWarnings("unchecked")
		Class<T> entityClass = getSuperclassType(this, ENTITY_INDEX);
		ImportParams params = new ImportParams();
		ExcelImportResult<T> result;
		// Try-with-resources closes the upload stream once parsing ends, before any rows are
		// saved.
		try (InputStream in = file.getInputStream()) {
			// Rows are split into those that passed and result.getFailList().
			result = ExcelImportUtil.importExcelMore(in, entityClass, params);
		}
		
		// The failure count and rows are logged at error level even when there are none.
		log.error("失败条数-" + result.getFailList().size());
		log.error("失败数据-" + result.getFailList());
		List<T> list = result.getList();
		// With no valid rows the method returns without saving or redirecting.
		if (CollectionUtils.isEmpty(list)) {
			return;
		}

		this.service.saveBatch(list);
		String url = request.getRequestURI();
		// Takes the first path segment, e.g. "/sys/user/importExcel" gives "/sys"; a URI with no
		// second slash makes indexOf return -1 and substring throw.
		String basePath = url.substring(0, url.indexOf("/", 1));
		// For example, "UserEntity" becomes "user", so the redirect goes to
		// "/index.html#modules/sys/user.html".
		String pageName= entityClass.getSimpleName().replace("Entity", "").toLowerCase();
		response.sendRedirect("/index.html#modules" + basePath + "/" + pageName +".html");
	}

	/**
	 * Returns the type argument at index from obj's direct generic superclass. An index past the
	 * argument list throws ArrayIndexOutOfBoundsException, and an argument that is not a Class,
	 * such as a type variable, fails the cast.
	 */
	public static <T> Class<T> getSuperclassType(Object obj, int index) {
		Class<?> clazz = obj.getClass();
		Type genType = clazz.getGenericSuperclass();
		if (genType instanceof ParameterizedType) {

			ParameterizedType pType = (ParameterizedType) genType;
			Type[] params = pType.getActualTypeArguments();
			@SuppressWarnings("unchecked")
			Class<T> clz = (Class<T>) params[index];
			return clz;
		}
		return null;
	}
}
