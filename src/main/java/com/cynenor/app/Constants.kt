package com.cynenor.app

// API 地址
const val BASE_URL = "https://api.example/miniapp_api/"

// 微信开放平台 AppID
const val WX_OPEN_APPID = ""
