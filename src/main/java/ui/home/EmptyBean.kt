package ui.home

/** The empty-state row of PrivacyAdapter (shown, with the footer view, when there are no files). */
class EmptyBean
