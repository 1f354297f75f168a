package brivenex

/** The name that SignInNavigationRouter gives choosedata.ChooseDataFragment. */
typealias ChooseDataFragment = choosedata.ChooseDataFragment
