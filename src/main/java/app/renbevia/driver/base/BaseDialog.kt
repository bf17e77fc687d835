package app.renbevia.driver.base
