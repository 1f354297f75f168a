package app.settings.addemail

/** The add-e-mail screen's navigation; the screen goes back by itself once an address is added. */
class Navigator
