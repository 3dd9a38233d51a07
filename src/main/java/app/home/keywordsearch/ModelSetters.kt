package app.home.keywordsearch

// The attribute-setter forms in which the keyword search controller calls the generated models.

fun EmptyListModel.text(text: String?) = message(text)

fun FooterProductSearchModel.description(description: String?) = footerProductSearch(description)

fun AllStoreCategoryModel.onClickLayoutAllStore(onClick: () -> Unit) = setOnAllStoreClickListener(onClick)

fun AllStoreCategoryModel.onClickLayoutAllCategory(onClick: () -> Unit) = setOnAllCategoryClickListener(onClick)
