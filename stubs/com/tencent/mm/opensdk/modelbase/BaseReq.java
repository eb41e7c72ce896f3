/*
 * Stands in for the request base class of the WeChat open SDK (com.tencent.mm.opensdk), a
 * billing and sign-in service that cannot run here. Only what the app uses.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
