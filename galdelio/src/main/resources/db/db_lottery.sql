-- Database, account, tables and seed rows of the admin API. Run as root; running it again changes nothing.
CREATE DATABASE IF NOT EXISTS db_lottery DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'lottery'@'localhost' IDENTIFIED BY 'lottery';
GRANT ALL PRIVILEGES ON db_lottery.* TO 'lottery'@'localhost';
-- the nightly backup dumps with this account
GRANT PROCESS, RELOAD ON *.* TO 'lottery'@'localhost';
USE db_lottery;

CREATE TABLE IF NOT EXISTS t_agent (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64), rate DOUBLE,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_open_treasure_record (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  ot_time DATE, ot_target BIGINT, ot_session BIGINT, ot_status BIGINT NOT NULL DEFAULT 0, dept_id BIGINT,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_stake_record (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  stake_session BIGINT, stake_target BIGINT, stake_by BIGINT, dept_id BIGINT, open_id BIGINT,
  stake_time DATETIME, stake_by_show VARCHAR(64), stake_money DOUBLE,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_stake_category (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(64), pid BIGINT, name VARCHAR(64), short_name VARCHAR(64), tip_info VARCHAR(255),
  logo_url VARCHAR(255), sort BIGINT, dept_id BIGINT,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_wechat_group (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(128), group_id VARCHAR(128),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_wechat_group_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64), nickname VARCHAR(128), group_name VARCHAR(128), wechat_group_id VARCHAR(128),
  group_id BIGINT, agent_id BIGINT, wechat_user_id VARCHAR(128),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_wechat_msg (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  msg TEXT, `from` VARCHAR(128), user_id VARCHAR(128), type INT,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_monitor (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cpu VARCHAR(64), jvm VARCHAR(64), ram VARCHAR(64), to_email VARCHAR(128),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(64) NOT NULL UNIQUE, password VARCHAR(64), salt VARCHAR(32), perms VARCHAR(1000),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_dept (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64), threshold DOUBLE, times DOUBLE,
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_area (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  parent_id BIGINT, parent_ids VARCHAR(1000), name VARCHAR(64),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_dict (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64), type VARCHAR(64), code VARCHAR(64), value VARCHAR(255), remarks VARCHAR(255),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS sys_config (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  param_key VARCHAR(64), param_value VARCHAR(1000), remark VARCHAR(255),
  create_by BIGINT, create_date DATETIME, update_by BIGINT, update_date DATETIME, del_flag INT NOT NULL DEFAULT 0
);

-- admin / admin, all permissions
INSERT IGNORE INTO sys_user (id, username, salt, password, perms, create_date)
VALUES (1, 'admin', 'YzcmCZNvbXocrsz9dm8e', SHA2(CONCAT('YzcmCZNvbXocrsz9dm8e', 'admin'), 256), '*', NOW());
-- sessions: code = session number, value = its name, remarks = its opening time
INSERT IGNORE INTO sys_dict (id, name, type, code, value, remarks, create_date) VALUES
  (1, '场次', 'scene', '1', '早场', '11:00:00', NOW()),
  (2, '场次', 'scene', '2', '午场', '16:00:00', NOW()),
  (3, '场次', 'scene', '3', '晚场', '21:00:00', NOW());
-- analysis: alarm threshold and payout times
INSERT IGNORE INTO sys_dept (id, name, threshold, times, create_date) VALUES
  (10000, '总部', 10000, 30, NOW()),
  (10001, '赔率', NULL, 30, NOW());
INSERT IGNORE INTO sys_area (id, parent_id, parent_ids, name, create_date) VALUES (1, 0, '0,', '全国', NOW());
