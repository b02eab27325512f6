package com.jalvolix.data.model

import kotlinx.serialization.Serializable

/**
 * 用户状态模型
 * 维护程序运行时用户的状态信息
 * 
 * 使用 @Serializable 注解支持序列化
 */
@Serializable
data class UserState(
    /**
     * 登录用户的ID
     */
    var userId:String? = null,
 /** 用户邮箱 */
    var email: String? = null,
    /** 邮箱验证状态 */
    var emailStatus: Int = 0,
    /**
     * 设备ID
     */
    var deviceId: String? = null,

    /**
     * 设备名称
     */
    var deviceName: String? = null,
    /** 设备绑定状态 */
    var bindStatus: Int = 0,

    /**
     * 会员到期时间
     */
    var expireTime: String? = null,

    /**
     * 会员剩余天数
     */
    var remainingDays:Int = 0,

    /**
     * 用户剩余的小时
     */
    var remainingHours:Int = 0,

    /**
     * 是否登录
     */
    var isLogin: Boolean = false,
    /**
     * 是否过期
     */
    var isExpired: Boolean = true,
    var isInvited: Boolean = false,      // 是否通过邀请码注册
    var isInviteLimited: Boolean = false,
    var isPaid: Boolean = false,

    /**
     * 已提供的设备数量
     */
    var offeredDeviceCount: Int = 0,
    var inviteCode: String? = null,
    var token:String = ""
)
