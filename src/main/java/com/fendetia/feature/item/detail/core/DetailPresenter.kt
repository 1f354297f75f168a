package com.fendetia.feature.item.detail.core

import app.results.Results

/** The item detail's presenter, made with the results that its screens share. */
class DetailPresenter(val results: Results)
