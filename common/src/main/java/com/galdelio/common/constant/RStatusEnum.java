/*
 * Pairs each numeric status code with a Chinese message for responses; the getters read them and
 * the setters overwrite them on the shared constant. 0 is success, 400 and 500 are generic failure
 * and unknown error, and the rest name specific causes.
 */
package com.galdelio.common.constant;

/**
 * 返回字符串状态码
 * **/
public enum RStatusEnum {
	SUCCESS(0,"成功"),
	FAILED(400,"失败"),
	ERROR(500,"未知异常，请联系管理员"),
	PARAM_ERR(1,"参数错误"),
	HEADER_ERR(2,"header错误"),
	JSONDATA_ERR(3,"校验json数据错误"),
	JSON_NON_TABLE_COLUMN(4,"Json数据与表字段不对应"),
	ADD_NOT_PASS(5,"添加数据不超过1000"),
	UPDATE_NOT_PASS(6,"更新数据不超过1000"),
	IP_NOT_FOUND(7,"ip在白名单中不存在"),
	ADD_ERR(8,"添加数据报错"),
	UPDATE_ERR(9,"更新失败"),
	USER_EXIST(10,"户已经存在！"),
	DATA_ERR(11,"数据不对应"),
	USER_UPDATE(12,"户信息更新失败！"),
	TOKEN_CREATE(13,"Token创建失败！"),
	TOKEN_VERIFY(14,"Token校验不通过！"),
	/**
	 * Code 20 is declared between 14 and 15, so ordinal() does not follow code order.
	 */
	NOT_TARGER_TABLE(20,"目标表不存在或不为一"),
	OTHER_LOGIN(15,"用户已在其他设备登录！"),
	LOGIN_ERROR(16,"登录用户名或密码错误");
	
	private int code;
    private String value;

    RStatusEnum(int code,String value){
        this.code = code;
        this.value = value;
    }
    public int getCode() {
        return code;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


	
}
