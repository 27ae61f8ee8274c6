/*
 * The constants carry no data; their order follows the usual course of a pool's ad.
 */
package com.fenvano.ads.base

/**
 * Where an ad pool stands: nothing asked yet, loading, an ad waiting to be shown, the ad handed
 * out or shown, or the last load failed.
 */
enum class AdStatus {
    None,
    Loading,
    Ready,
    Shown,
    Failed
}
