package com.tencent.wework.api.model;

/**
 * Stand-in for the WeWork open API's message base type (requests and responses).
 */
public abstract class BaseMessage {
}
