package com.sg.melvono.home.assets.assetdetail

import app.common.KeyValueLevel1Model
import app.home.merchantlist.items.SpaceModel
import wallet.keyvalue.ConnectWalletModel
import wallet.keyvalue.HeaderAssetModel

// The attribute names the asset detail controllers give the generated row models.

fun KeyValueLevel1Model.centerAligned(centerAligned: Boolean): KeyValueLevel1Model = setCenterAligned(centerAligned)

fun KeyValueLevel1Model.showSubtitle(showSubtitle: Boolean): KeyValueLevel1Model = setShowSubtitle(showSubtitle)

fun KeyValueLevel1Model.selectable(selectable: Boolean): KeyValueLevel1Model = setSelectable(selectable)

fun SpaceModel.height(height: Int): SpaceModel = setHeight(height)

/** The section header: its title on the left, the amount on the right. */
fun HeaderAssetModel.title(title: String?): HeaderAssetModel = leftHeaderParam(title)

fun HeaderAssetModel.subtitle(subtitle: String?): HeaderAssetModel = rightHeaderParam(subtitle)

fun HeaderAssetModel.color(color: Int): HeaderAssetModel = rightColorParam(color)

fun HeaderAssetModel.sectionHeader(sectionHeader: Boolean): HeaderAssetModel = textRightBoldParam(sectionHeader)

fun HeaderAssetModel.showBottomDivider(showBottomDivider: Boolean): HeaderAssetModel = dividerParam(showBottomDivider)

fun ConnectWalletModel.onClick(onClick: () -> Unit): ConnectWalletModel = onConnectClickParam(onClick)

/** The staked detail's header rows (a title and its amount), as its controller sets them. */
fun HeaderAssetModel.setTitle(title: String?) = setLeftHeader(title)

fun HeaderAssetModel.setValue(value: String?) = setRightHeader(value)

fun HeaderAssetModel.setValueColor(color: Int) = setRightColor(color)

fun HeaderAssetModel.setBold(bold: Boolean) = setTextRightBold(bold)

fun ConnectWalletModel.setOnClick(onClick: () -> Unit) = setOnConnectClick(onClick)
